package app.capo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

/**
 * A labelled piece of an element, such as the text of a paragraph.
 * A chart bound to a model link is locked.
 */
@XStreamAlias("chart")
public class Chart extends AbstractModel implements Link, LinkSource {

	private static final long serialVersionUID = 1L;

	@XStreamAlias("label")
	private String label;

	/**
	 * Not serialized, so a chart read back by XStream has no link and is unlocked.
	 */
	@XStreamOmitField
	private ModelLink link;

	public Chart(String label) {
		super(null);
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isLocked() {
		return link != null;
	}

	/**
	 * @return the element that owns this chart
	 */
	public BaseElement getElement() {
		// Throws ClassCastException if the parent is not a BaseElement.
		return (BaseElement) getSettings();
	}

	public void setElement(BaseElement element) {
		setSettings(element);
	}

	/**
	 * Passing null unbinds the chart and unlocks it.
	 */
	public void bind(ModelLink link) {
		this.link = link;
	}

	public ModelLink getLink() {
		return link;
	}
}
