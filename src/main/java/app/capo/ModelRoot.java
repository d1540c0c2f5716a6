/*
 * Root of a score model, written by XStream under the element name "score", holding the score's
 * name, an untyped list of child elements and the list of pages. Part's constructor appends each
 * new page to that list. Its Data is built from the preferences on each call rather than stored.
 * Every connect, disconnect, move and resize check answers yes.
 */
package app.capo;

import app.prefs.store.PreferenceAccessor;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.FontData;

/**
 * The root of a score holding its elements and its pages.
 */
@XStreamAlias("score")
public class ModelRoot extends AbstractModel implements RootContainer {

	private static final long serialVersionUID = 1L;

	@XStreamAlias("name")
	private String name;

	@XStreamAlias("children")
	private List children = new ArrayList();

	@XStreamAlias("parts")
	private List<Part> parts = new ArrayList<>();

	public ModelRoot(String name) {
		super(null);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Part> getParts() {
		return parts;
	}

	@Override
	public List getChildren() {
		return children;
	}

	/**
	 * @return the default text font (name, height, style) and colour of the preferences
	 */
	@Override
	public Data getData() {
		// The preferences are read at each call, so a changed font or colour shows in the next
		// result, and each call builds a new Data.
		PreferenceAccessor prefs = BaseElement.getPreferences();
		FontData font = prefs.getFontData(TextElement.FONT_PREF_KEY);
		return new Data(font.getName(), font.getHeight(), font.getStyle(), prefs.getColor(TextElement.COLOR_PREF_KEY));
	}

	@Override
	public boolean canConnect(Connectable connectable) {
		return true;
	}

	@Override
	public boolean canDisconnect(Connectable connectable) {
		return true;
	}

	@Override
	public boolean canMove(Connectable connectable) {
		return true;
	}

	@Override
	public boolean canResize(Connectable connectable) {
		return true;
	}
}
