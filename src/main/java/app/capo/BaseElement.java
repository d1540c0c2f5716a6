package app.capo;

import app.api.annotations.Internal;
import app.prefs.store.PreferenceAccessor;
import app.prefs.store.PreferenceRegistry;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;

/**
 * An element of the model tree holding child links and a bean with its text style.
 */
@Internal
public abstract class BaseElement extends AbstractModel implements Parent, Link, ExtendedPropertyHolder, Sized, ModelObject {

	private static final long serialVersionUID = 1L;

	protected List children;

	private Bean bean = new Bean();

	/**
	 * A copy runs this initializer too, so it gets a new id and a different getName than its
	 * original.
	 */
	private int objectId = IdGenerator.nextId();

	public BaseElement(int capacity) {
		super(null);
		children = new ArrayList(capacity);
	}

	/**
	 * Copy constructor: copies the children and the bean of the original.
	 */
	public BaseElement(BaseElement original, CopyContext context) {
		super(original.getContext());
		children = new ArrayList(original.children.size());
		// The copied bean has no parent bean until addChild links it to this element's bean.
		bean = new Bean(original.bean);
		for (Object child : original.children) {
			// Children are copied through the context, so a node reached twice is copied once and
			// shared within the copy.
			addChild(context.copyOf((Link) child));
		}
	}

	@Override
	public List getChildren() {
		return children;
	}

	public boolean addChild(Link child) {
		return addChild(child, children.size());
	}

	/**
	 * Inserts a child at the index and makes this element its parent.
	 */
	public boolean addChild(Link child, int index) {
		// There is no duplicate or parent check: adding a child twice lists it twice, and an index
		// outside 0..size throws IndexOutOfBoundsException.
		children.add(index, child);
		child.setSettings(this);
		// Only element children inherit this bean; charts have none.
		if (child instanceof BaseElement) {
			((BaseElement) child).bean.setParentBean(bean);
		}
		return true;
	}

	public boolean removeChild(Link child) {
		// The child keeps its parent and parent bean.
		return children.remove(child);
	}

	public boolean acceptChild(Link child) {
		return addChild(child);
	}

	/**
	 * Absorbs a child link: it leaves the children and its own children take its place.
	 */
	public void addLink(Link link) {
		// A link that is not a child is ignored. index++ keeps the grandchildren in order; for
		// example, absorbing the child at 2 with children x, y puts x at 2 and y at 3.
		int index = children.indexOf(link);
		if (index < 0)
			return;
		children.remove(index);
		if (link instanceof BaseElement) {
			for (Object child : ((BaseElement) link).getChildren()) {
				addChild((Link) child, index++);
			}
		}
	}

	public void removeLink(Link link) {
		removeChild(link);
	}

	/**
	 * Puts the element in the place of the target.
	 */
	public void replaceTarget(Target target, BaseElement element) {
		// A target that is not a child gives -1, and remove then throws IndexOutOfBoundsException.
		int index = children.indexOf(target);
		children.remove(index);
		addChild(element, index);
	}

	public Bean getBean() {
		return bean;
	}

	@Override
	public Bean getBinding() {
		return bean;
	}

	public String getName() {
		return getClass().getSimpleName() + '#' + objectId;
	}

	@Override
	public int getObjectId() {
		return objectId;
	}

	public Object getPropertyValue(Object id) {
		AbstractProperty property = PropertyRegistry.getProperty(id);
		// An unknown id reads as null; setPropertyValue ignores it.
		return property == null ? null : property.read(bean);
	}

	public void setPropertyValue(Object id, Object value) {
		AbstractProperty property = PropertyRegistry.getProperty(id);
		if (property != null)
			property.set(bean, value);
	}

	public void attachTo(Parent parent) {
		// This sets the parent only; the element is not added to the parent's children.
		setSettings(parent);
	}

	/**
	 * @return the nearest root container above this element, or null
	 */
	public RootContainer findContainer() {
		Parent parent = getSettings();
		// Returns null when the top is reached without a RootContainer.
		while (parent != null && !(parent instanceof RootContainer))
			parent = parent.getSettings();
		return (RootContainer) parent;
	}

	/**
	 * @return a full copy made by the copy constructor of this element's class
	 */
	public BaseElement copyAsBase() {
		// Each call uses a fresh context, so separate copies share no nodes.
		return (BaseElement) new CopyContext().copyOf(this);
	}

	BaseElement copyWith(CopyContext context) {
		try {
			// Every subclass needs a constructor taking its own class and a CopyContext; otherwise
			// copying throws IllegalStateException.
			return getClass().getDeclaredConstructor(getClass(), CopyContext.class).newInstance(this, context);
		} catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
			throw new IllegalStateException(e);
		}
	}

	abstract BaseElement createNew();

	/**
	 * Elements have no location or size here, and the setters below ignore their argument.
	 */
	public Point getLocation() {
		return new Point();
	}

	public void setLocation(Point location) {
	}

	@Override
	public Dimension getSize() {
		return new Dimension();
	}

	public void setSize(Dimension size) {
	}

	public boolean getAspectRatioEnabled() {
		return false;
	}

	public void setAspectRatioEnabled(boolean value) {
	}

	public static PreferenceAccessor getPreferences() {
		return PreferenceRegistry.instance();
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
