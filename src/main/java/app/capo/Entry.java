/*
 * A diagram holding an instrument model and an untyped child list, which XStream writes under the
 * aliases shown. getChildren hands out the live list, so adding to it records no parent; Example
 * calls attachTo afterward. Each of the four permission checks always returns true.
 */
package app.capo;

import app.capo.model.InstrumentModel;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

/**
 * A fretboard diagram of an instrument.
 */
@XStreamAlias("entry")
public class Entry extends AbstractModel implements Parent {

	private static final long serialVersionUID = 1L;

	@XStreamAlias("model")
	private InstrumentModel model;

	@XStreamAlias("children")
	private List children = new ArrayList();

	public Entry(InstrumentModel model) {
		super(null);
		this.model = model;
	}

	public InstrumentModel getModel() {
		return model;
	}

	@Override
	public List getChildren() {
		return children;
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
