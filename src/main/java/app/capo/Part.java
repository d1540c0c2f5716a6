package app.capo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a score, holding fretboard diagrams.
 */
@XStreamAlias("part")
public class Part {

	@XStreamAlias("root")
	private final ModelRoot root;

	@XStreamAlias("entries")
	private final List entries = new ArrayList();

	/**
	 * Creates a page at the end of the root's pages.
	 */
	public Part(ModelRoot root) {
		this.root = root;
		// A new Part joins its root's pages by itself, so adding it again elsewhere would list it
		// twice.
		root.getParts().add(this);
	}

	public ModelRoot getRoot() {
		return root;
	}

	public List getEntries() {
		return entries;
	}

	/**
	 * @return how many entries the page holds
	 */
	public int getSize() {
		return entries.size();
	}
}
