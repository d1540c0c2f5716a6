/*
 * A paragraph element. BaseElement.copyWith finds the (Group, CopyContext) constructor by
 * reflection, so copies depend on it; createNew returns an empty group.
 */
package app.capo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A paragraph of charts.
 */
@XStreamAlias("group")
public class Group extends BaseElement {

	private static final long serialVersionUID = 1L;

	public Group(int capacity) {
		super(capacity);
	}

	/**
	 * Copy constructor.
	 */
	public Group(Group original, CopyContext context) {
		super(original, context);
	}

	@Override
	BaseElement createNew() {
		return new Group(4);
	}
}
