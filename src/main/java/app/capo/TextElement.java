package app.capo;

import app.core.capo.ColorSetter;
import app.prefs.store.PreferenceAccessor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.graphics.RGB;

@XStreamAlias("textElement")
public class TextElement extends BaseElement implements Connectable, Clearable, Copyable, ColorSetter {

    private static final long serialVersionUID = 3253890812603088220L;
    
    public static final String FONT_PREF_KEY;
    public static final String COLOR_PREF_KEY;
    private static final String SHADOW_PREF_KEY;
    private static final String ALIGN_PREF_KEY;
    private static final String BORDER_PREF_KEY;
    private static final String WRAP_PREF_KEY;
    public static final String MARGIN_PREF_KEY;
    public static final String PADDING_PREF_KEY;
    
    @XStreamOmitField
    private boolean sizeToFit = true;
    
    @XStreamAlias("isAspectRatioEnabled")
    private boolean aspectRatioEnabled = false;

    @XStreamAlias("location")
    private Point location = new Point(0, 0);
    
    @XStreamAlias("size")
    private Dimension size = new Dimension(250, 75);

    @XStreamOmitField
    private ConnectionManager connections;
    
    @XStreamAlias("shape")
	private Border shape = Border.RECTANGLE;
	
	@XStreamAlias("textType")
	private TextType textType = TextType.TEXT;
	
	@XStreamAlias("hasShadow")
	private boolean hasShadow;

    public TextElement(String text) {
        this(parseElements(text));
    }
    
    public TextElement(List paragraphs) {
        super(8);
        connections = new ConnectionManager(this);
        paragraphs.forEach((Consumer<Group>) this::addChild);
        configureDefaults();
    }
    
    /**
     * Copy constructor.
     * @param original
     * @param context
     */
    public TextElement(TextElement original, CopyContext context) {
        super(original, context);
        connections = new ConnectionManager(this);
        location = original.location.getCopy();
        size = original.size.getCopy();
        shape = original.shape;
        hasShadow = original.hasShadow;
        aspectRatioEnabled = original.aspectRatioEnabled;
        sizeToFit = false;
        textType = original.textType;
    }
    
    @Override
	public boolean addChild(Link child, int index) {
		assert child instanceof Group : decodeString(15709, -31563) + child;
		return super.addChild(child, index);
	}
    
    private static List parseElements(String text) {
        if (text == null) {
            return Collections.emptyList();
        }
        return Arrays.stream(text.split(decodeString(15684, 8183)))
                     .map(TextElement::createParagraph)
                     .collect(Collectors.toList());
    }
    
    private static Group createParagraph(String line) {
        Group group = new Group(4);
        Chart chart = new Chart(line);
        group.addChild(chart);
        return group;
    }
    
    private void configureDefaults() {
        getBean().setWrapping (Boolean.TRUE);
        getBean().setMargin (-1);
    }

	public TextElement(String text, boolean sizeToFit) {
        this(text);
        this.sizeToFit = sizeToFit;
    }
    
    public TextElement() {
		this(ModelMessages.RichTextElement_doubleClickToEdit);
	}

    public TextElement(TextType type) {
        this(type.getDefaultText());
        textType = type;
    }

    public TextElement(TextType type, String text, boolean sizeToFit) {
        this(text, sizeToFit);
        textType = type;
    }
    
    /**
     * Replaces the children with paragraphs parsed from the given text.
     * @param text
     * @return the children that were removed
     */
    public List createElements (String text) {
    	return replaceElements(parseElements(text));
    }
    
    // Removes all current children, adds the given ones and returns the removed ones
    List replaceElements (List newElements) {
    	List oldChildren = new ArrayList(children);
    	oldChildren.forEach((Consumer<Link>) this::removeChild);
    	Objects.requireNonNull(newElements)
    	.forEach((Consumer<Link>) this::addChild);
    	return oldChildren;
    }

	public TextType getTextType() {
		return textType;
	}

	public void setTextType(TextType textType) {
		this.textType = textType;
	}
    
	public TextElement copy() {
	    return (TextElement) super.copyAsBase();
	}

	@Override
    BaseElement createNew() {
        return new TextElement();
    }

    @Override
    public Collection getInputConnections() {
        return connections.getInputs();
    }

    @Override
    public Collection getOutputConnections() {
        return connections.getOutputs();
    }

    @Override
    public void addConnection(Connection conn) {
        connections.add(conn);
    }

    @Override
    public void removeConnection(Connection conn) {
        connections.remove(conn);
    }

    @Override
    public void clearConnections() {
        connections.clear();
    }

    @Override
    public String toString() {
        return decodeString(15705, 14694) + textType + decodeString(15693, 23199) + hashCode();
    }
    
    @Override
    public Point getLocation() {
        return location.getCopy();
    }

    @Override
    public Object getPropertyValue(Object id) {
        if (decodeString(15681, -3618).equals(id))
            return Integer.toString(location.x);
        if (decodeString(15743, -29419).equals(id))
            return Integer.toString(location.y);
        if (decodeString(15741, 8578).equals(id))
            return Integer.toString(size.height);
        if (decodeString(15682, -32474).equals(id))
            return Integer.toString(size.width);
        if (decodeString(15722, -26171).equals(id))
            return shape;
        return super.getPropertyValue(id);
    }

    @Override
    public Dimension getSize() {
        return size.getCopy();
    }
    
    @Override
    public void setLocation(Point location) {
        if (location == null) {
            throw new IllegalArgumentException();
        }
        this.location.setLocation(location);
        firePropertyChange(decodeString(15711, 20263), null, this.location);
    }

    @Override
    public void setPropertyValue(Object id, Object value) {
        if (decodeString(15735, -13720).equals(id)) {
            int x = Integer.parseInt((String) value);
            setLocation(new Point(x, location.y));
        } else if (decodeString(15698, -22239).equals(id)) {
            int y = Integer.parseInt((String) value);
            setLocation(new Point(location.x, y));
        } else if (decodeString(15721, -23225).equals(id)) {
            int h = Integer.parseInt((String) value);
            setSize(new Dimension(size.width, h));
        } else if (decodeString(15699, -8581).equals(id)) {
            int w = Integer.parseInt((String) value);
            setSize(new Dimension(w, size.height));
        } else if (decodeString(15722, -26171).equals(id)) {
            setShape(Border.valueOf((String) value));
        } else {
			super.setPropertyValue(id, value);
		}
    }
    
    public void setShape (Border shape) {
        if (shape != null) {
        	this.shape = shape;
        	firePropertyChange(decodeString(15737, -11259), null, shape);
        }
    }
    
	public Border getShape () {return shape;}

	public boolean getHasShadow () {return hasShadow;}

	public void setHasShadow (boolean hasShadow) {
		this.hasShadow = hasShadow;
		firePropertyChange(decodeString(15740, 19633), Boolean.valueOf(! hasShadow), Boolean.valueOf(hasShadow));

	}

	@Override
	public void setSize(Dimension size) {
		if (size != null) {
			this.size.setSize(size);
			firePropertyChange(decodeString(15708, 9066), null, this.size);
		}
	}
        
	@Override
	protected Object readResolve () {
		super.readResolve();
		connections = new ConnectionManager(this);
		return this;
	}
	
	@Override
	public RootContainer findContainer() {
		Parent parent = this instanceof Parent ? (Parent) this
				: getSettings();
		while (parent != null) {
			if (parent instanceof RootContainer)
				return (RootContainer) parent;
			parent = parent.getSettings();
		}
		return null;
	}
	
	private static Object applyOrDefault (Function function, Object key, Object defValue) {
		try {
			return function.apply(key);
		} catch (Exception e) {
			return defValue;
		}
	}
	
	private static RGB lookupColor(String key, RGB defaultColor) {
		final PreferenceAccessor prefs = getPreferences();
		return (RGB) applyOrDefault(pref -> prefs.getColor((String) pref), key, defaultColor);
	}
	
	private static Border lookupShape(String key) {
		return Border.valueOf(getPreferences().getString(key));
	}

	private void applyPreferences(boolean newElement, boolean newText) {
		final PreferenceAccessor prefs = getPreferences();

		final RGB foreColor = lookupColor(decodeString(15687, 32294), null);
		final RGB backColor = lookupColor(decodeString(15710, -10065), null);
		final RGB borderColor = lookupColor(decodeString(15702, 1610), null);
		final RGB shadowColor = lookupColor(decodeString(15723, 20147), null);

		this.shape = (Border) applyOrDefault((Function<String, Border>) TextElement::lookupShape,
				decodeString(15742, -20189), Border.RECTANGLE);

		this.hasShadow = (Boolean) applyOrDefault(pref -> prefs.getBoolean((String) pref),
				decodeString(15701, -32183), Boolean.TRUE);

		getBean().setFontName(prefs.getString(decodeString(15694, -7428)));
		getBean().setScale(prefs.getFloat(decodeString(15706, -13323)));
		getBean().setMargin(((Float) applyOrDefault(pref -> prefs.getFloat((String) pref),
				decodeString(15738, 21071), Float.valueOf(1))).intValue());

		getBean().setBorderEnabled(newText && (Boolean) applyOrDefault(pref -> prefs.getBoolean((String) pref),
				decodeString(15732, 26048), Boolean.FALSE));

		if (foreColor != null) {
			getBean().setForeground(foreColor);
		}

		if (backColor != null) {
			getBean().setBackground(backColor);
		}

		if ((borderColor != null) && !newElement) {
			getBean().setBorderColor(borderColor);
		}

		if (shadowColor != null) {
			getBean().setShadowColor(shadowColor);
		}

		getBean().setWrapping (Boolean.TRUE);
		applyAlignment(decodeString(15685, 4090));
		final String styleStr = getPreferences().getString(decodeString(15689, -1485));

		if (styleStr.equals(decodeString(15690, -5275))) {
			getBean().setStyleBits(8);
		} else if (styleStr.equals(decodeString(15695, 14426))) {
			getBean().setStyleBits(128);
		} else if (styleStr.equals(decodeString(15696, 5041))) {
			getBean().setStyleBits(32);
		}
		applyStyleFlags(decodeString(15686, -31435));

	}

	private void applyLegacyPreferences() {
		final PreferenceAccessor prefs = getPreferences();

		final RGB foreColor = lookupColor(decodeString(15707, -6839), null);
		final RGB backColor = lookupColor(decodeString(15730, 22420), null);
		final RGB shadowColor = lookupColor(decodeString(15729, -5274), null);

		applyAlignment(decodeString(15734, 10213));
		getBean().setFontName(prefs.getString(decodeString(15700, 16282)));
		getBean().setScale(prefs.getFloat(decodeString(15704, -26913)));
		getBean().setMargin(((Float) applyOrDefault(pref -> prefs.getFloat((String) pref),
				decodeString(15736, 8421), Float.valueOf(1))).intValue());

		if (foreColor != null) {
			getBean().setForeground(foreColor);
		}

		if (backColor != null) {
			getBean().setBackground(backColor);
		}

		if (shadowColor != null) {
			getBean().setShadowColor(shadowColor);
		}

		applyStyleFlags(decodeString(15703, -25183));

	}

	private void applyStyleFlags(String key) {

		final PreferenceAccessor prefs = getPreferences();
		String currSetting = (String) applyOrDefault(pref -> prefs.getString((String) pref), key, null);

		if (currSetting == null) return;

		getBean().setBold(currSetting.indexOf("bold") >= 0);
		getBean().setItalic(currSetting.indexOf("italic") >= 0);
		getBean().setUnderline(currSetting.indexOf("underline") >= 0);
		getBean().setStrikethrough(currSetting.indexOf("strikethrough") >= 0);

	}

	private void applyAlignment(String key) {

		final PreferenceAccessor prefs = getPreferences();
		String currSetting = (String) applyOrDefault(pref -> prefs.getString((String) pref), key, null);

		if (decodeString(15680, 9144).equals(currSetting)) {
			getBean().setAlignment(1);
		} else if (decodeString(15720, 10447).equals(currSetting)) {
			getBean().setAlignment(2);
		} else if (decodeString(15728, 2025).equals(currSetting)) {
			getBean().setAlignment(4);
		}

	}

	@Override
	public void attachTo(Parent newParent) {

		final PreferenceAccessor prefs = getPreferences();
		final boolean fromPrefs = prefs.getBoolean(decodeString(15725, -26809));

		if (sizeToFit) {
			if (newParent instanceof Entry) {
				if (fromPrefs) {
					applyPreferences(true, false);
				} else {
					applyLegacyPreferences();
				}
			} else {
				applyPreferences(false, true);
			}
		}

		super.attachTo(newParent);

	}

	@Override
	public boolean acceptChild(Link child) {
		return addChild(child);
	}

	@Override
	public boolean getAspectRatioEnabled() {
		return this.aspectRatioEnabled;
	}

	@Override
	public void setAspectRatioEnabled(boolean value) {
		this.aspectRatioEnabled = value;
		firePropertyChange(decodeString(15731, 21673), null, Boolean.valueOf(value));
	}
	
    public boolean getSizeToFit() {
    	return sizeToFit;
    }

	@Override
	public BaseElement copyAsBase() {
		return copy();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return copy();
	}

	@Override
	public Link copyAsNode() {
		return copy();
	}
	
	private static final String[] encodedStrings;
	private static final String[] decodedStringCache;

	// Unpacks the string table: two packed parts, each chunk XORed with its part's key and a 7-step mask
	static {
		String[] table = new String[54];
		int count = 0;
		String packed = "'\u00C3a\u0011\u00D4\\\u00BC\u00A4\u00BF=\u009E\u0095\u00B5U\u009F\u001D\u00B7\u0009a=\u00A9\u00CE\u00DB\u00A8\u008D\u00D5\u001D\u000En%l\u00CDv\u00C4\u009C\u00DCL'\u00B9g3\u00FD\n\u00C3\u00FA\u00FD6,\u00A7\u00A3+\u0093J";
		int packedLength = "'\u00C3a\u0011\u00D4\\\u00BC\u00A4\u00BF=\u009E\u0095\u00B5U\u009F\u001D\u00B7\u0009a=\u00A9\u00CE\u00DB\u00A8\u008D\u00D5\u001D\u000En%l\u00CDv\u00C4\u009C\u00DCL'\u00B9g3\u00FD\n\u00C3\u00FA\u00FD6,\u00A7\u00A3+\u0093J".length();
		char chunkLength = '\u0011';
		int offset = -1;
		int key = 103;
		boolean secondPart = false;
		while (true) {
			offset++;
			char[] chunk = packed.substring(offset, offset + chunkLength).toCharArray();
			int pos = 0;
			do {
				int mask;
				switch (pos % 7) {
				case 0: mask = 44; break;
				case 1: mask = 42; break;
				case 2: mask = 9; break;
				case 3: mask = 26; break;
				case 4: mask = 96; break;
				case 5: mask = 32; break;
				default: mask = 41; break;
				}
				chunk[pos] = (char) (chunk[pos] ^ (key ^ mask));
				pos++;
			} while (pos < chunk.length);
			table[count++] = new String(chunk).intern();
			if ((offset += chunkLength) < packedLength) {
				chunkLength = packed.charAt(offset);
				continue;
			}
			if (secondPart) {
				break;
			}
			packed = "F\u0010A\u0004\u00F3F\u0014g\u00DD\u00D4po\u00DBm\u00C8#\u00C1Eh\u00F3\u00F1\u00CF~\u0009\u00F4|\u00D8\u00F7'\u00C5+\u00C0\u00D6/\u00C2\u0087\n\u00A3M\u00FAp\u0004\u0094cE\n\u0008l\u0091\u00BF\u0096\u00D5\u008D\u0012\u00AB\u000F\u00FC\u0002\u0089\u00BA1\u00B4\u0091\u00EB\u0003\u0081S\u008DX`\u0084\u0010\u0007v\u00F64\u00DEch\u00D2\u00B2\u00110\u00D4\u00DA2\u008B\u00A7\u0007\u00BB\u0001\u0015\u00D0h\u00EE\u0011\u0008\u00EAN\u009F[\u00B4\u00C9\u009B\u0089\u0001\u00B7\u000Cs\u0083y\u001F4\u007F)\\N\u001E\u00AC\u0005\u0007\u00F4\u0091P\u00C9\u0096\u00A2\u0019\u0011\u00DB\u00D2\u0009\u00A8\u00F5\u00C8>\r^u\u001A\u00C4\u009F\u0000,\u0091/\u0010\"\u00F9R\u00C5J[\u00F0\u0007\u00EF- v,\u00B4X\u0012\n4\u0018\u0090\u00F9\u0012\u00CD\u00E0\u00ED\u009D\u001A\rx\u00C9\u00C1\u00AA\u00AA\u00A9L\u0083\u00B4\u0002\u0017\u00B7$\u0009^N\u00F93?\u0090C\u00DA3\u0006P\u00EE\u00ED*\"V\u0003\u00E7'\u00BD\u000E4\u000F\u00BE*\"\u0090\u00C4\u00AF\u0018\u00EB\u00F6\u000E\u00F0\u0019\u0006|WN\u0093\u00B1p\u0009\u00EE\u00D7\u00CB\u0000y\u00E7\u0096\u00083\u0001n\u0007q\u00D3:\u0090:\u00EFY\u000C}\u00BF\u00B9\r7PQ \u0014\u0011CX\u00089\u0097\u00E5`\u00FB\u00AEre\r<II\u00BA\u00BB\u00ABn\u00C3\u00F0\n\u009F\u00B65\u0001:\u000F\nesVn-tM~f3qT\u00FF\u0005\u000FE\u0082\u00BE\u00AA\u00D7\u00A7X\u00A0\u008A\u00B3\u00B1\u008A\u00A2\u00EAZ\u0005H$\u00C5\u00D6\u00C9\n\u00A8\u00C0\u0003\u00E2\u0003\u00BC\u00CB\u008D;\u00C0\nh\u00F4\u00CFu\u00B5Q\u00D7\u00FC\u00B4\u0091\u000E\u0097\u009B\u00CA\u00B8\u00AC\u00C2\u0015\u00E5\"\u00A2\u00B1'\u0018<\u0006b\u000E\u00D4(\u00EF\u0081\u0006q\u00E7\u00E2\u00BA'\u00B3\u0001\u00AF\n\u00F7v\u00CC4\u0099t\u008D\u00C2\u00B3\u00E4\u000F\u0012\u0080T\u00EA\u00F7\u00B4\u009B\u00A7F\u00FFNP\u00F5\u00DA\u001D\u0008;Eh\u00BAu\u0001\u001C3\u000B\u000F\u00D0l%\u00C9bY\u00E7PL\u00D8\u000E\u00A5O\u0086\u0013\u00BC\u0082\u00C3F\u0007(C\u0015\u00FF \u000F\u00DC\u0093\u00A9\u00885\u00F6\u001F6\u0013\u0009\u009E\u009C\u00E1B\u00B3\n)\u00CD\u00E7R\u00B0\u00B5w`\u00A0\u0002\u00018\r\u00A8\u00F9\u0003\u00C5\u000FU\u00DC\u001C\u00A6\u00F1U\u00C9l\u0006\u00F9P\u00A7\u00E3\u0081\u00F8\u0006,\u0097p\u0008\u0091\u00F2\u0010\u0007\u00B5\u00F6L\u00DE{e#\u00BA\u00D2\u008F\u00C2|\"R\u00C0\u0005\u00E7\u00AE\u0014\u0087\u00F3\u0016\u00D16,<\u0085s\u0015\u00E0\u00E6$kD\u00FD\u008A\u00D5\u00EA\u00F6\u00B6\u00D5\u0007A\u00AC\u000CR\u00F6]\u00B1\u00B0\u00AA\u00B9\u00E6\\I\u00EE\u00EF";
			packedLength = "F\u0010A\u0004\u00F3F\u0014g\u00DD\u00D4po\u00DBm\u00C8#\u00C1Eh\u00F3\u00F1\u00CF~\u0009\u00F4|\u00D8\u00F7'\u00C5+\u00C0\u00D6/\u00C2\u0087\n\u00A3M\u00FAp\u0004\u0094cE\n\u0008l\u0091\u00BF\u0096\u00D5\u008D\u0012\u00AB\u000F\u00FC\u0002\u0089\u00BA1\u00B4\u0091\u00EB\u0003\u0081S\u008DX`\u0084\u0010\u0007v\u00F64\u00DEch\u00D2\u00B2\u00110\u00D4\u00DA2\u008B\u00A7\u0007\u00BB\u0001\u0015\u00D0h\u00EE\u0011\u0008\u00EAN\u009F[\u00B4\u00C9\u009B\u0089\u0001\u00B7\u000Cs\u0083y\u001F4\u007F)\\N\u001E\u00AC\u0005\u0007\u00F4\u0091P\u00C9\u0096\u00A2\u0019\u0011\u00DB\u00D2\u0009\u00A8\u00F5\u00C8>\r^u\u001A\u00C4\u009F\u0000,\u0091/\u0010\"\u00F9R\u00C5J[\u00F0\u0007\u00EF- v,\u00B4X\u0012\n4\u0018\u0090\u00F9\u0012\u00CD\u00E0\u00ED\u009D\u001A\rx\u00C9\u00C1\u00AA\u00AA\u00A9L\u0083\u00B4\u0002\u0017\u00B7$\u0009^N\u00F93?\u0090C\u00DA3\u0006P\u00EE\u00ED*\"V\u0003\u00E7'\u00BD\u000E4\u000F\u00BE*\"\u0090\u00C4\u00AF\u0018\u00EB\u00F6\u000E\u00F0\u0019\u0006|WN\u0093\u00B1p\u0009\u00EE\u00D7\u00CB\u0000y\u00E7\u0096\u00083\u0001n\u0007q\u00D3:\u0090:\u00EFY\u000C}\u00BF\u00B9\r7PQ \u0014\u0011CX\u00089\u0097\u00E5`\u00FB\u00AEre\r<II\u00BA\u00BB\u00ABn\u00C3\u00F0\n\u009F\u00B65\u0001:\u000F\nesVn-tM~f3qT\u00FF\u0005\u000FE\u0082\u00BE\u00AA\u00D7\u00A7X\u00A0\u008A\u00B3\u00B1\u008A\u00A2\u00EAZ\u0005H$\u00C5\u00D6\u00C9\n\u00A8\u00C0\u0003\u00E2\u0003\u00BC\u00CB\u008D;\u00C0\nh\u00F4\u00CFu\u00B5Q\u00D7\u00FC\u00B4\u0091\u000E\u0097\u009B\u00CA\u00B8\u00AC\u00C2\u0015\u00E5\"\u00A2\u00B1'\u0018<\u0006b\u000E\u00D4(\u00EF\u0081\u0006q\u00E7\u00E2\u00BA'\u00B3\u0001\u00AF\n\u00F7v\u00CC4\u0099t\u008D\u00C2\u00B3\u00E4\u000F\u0012\u0080T\u00EA\u00F7\u00B4\u009B\u00A7F\u00FFNP\u00F5\u00DA\u001D\u0008;Eh\u00BAu\u0001\u001C3\u000B\u000F\u00D0l%\u00C9bY\u00E7PL\u00D8\u000E\u00A5O\u0086\u0013\u00BC\u0082\u00C3F\u0007(C\u0015\u00FF \u000F\u00DC\u0093\u00A9\u00885\u00F6\u001F6\u0013\u0009\u009E\u009C\u00E1B\u00B3\n)\u00CD\u00E7R\u00B0\u00B5w`\u00A0\u0002\u00018\r\u00A8\u00F9\u0003\u00C5\u000FU\u00DC\u001C\u00A6\u00F1U\u00C9l\u0006\u00F9P\u00A7\u00E3\u0081\u00F8\u0006,\u0097p\u0008\u0091\u00F2\u0010\u0007\u00B5\u00F6L\u00DE{e#\u00BA\u00D2\u008F\u00C2|\"R\u00C0\u0005\u00E7\u00AE\u0014\u0087\u00F3\u0016\u00D16,<\u0085s\u0015\u00E0\u00E6$kD\u00FD\u008A\u00D5\u00EA\u00F6\u00B6\u00D5\u0007A\u00AC\u000CR\u00F6]\u00B1\u00B0\u00AA\u00B9\u00E6\\I\u00EE\u00EF".length();
			chunkLength = ')';
			offset = -1;
			key = 82;
			secondPart = true;
		}
		encodedStrings = table;
		decodedStringCache = new String[54];
		ALIGN_PREF_KEY = decodeString(15688, 1203);
		FONT_PREF_KEY = decodeString(15697, 4531);
		MARGIN_PREF_KEY = decodeString(15692, 4132);
		SHADOW_PREF_KEY = decodeString(15724, 4707);
		PADDING_PREF_KEY = decodeString(15683, -8782);
		BORDER_PREF_KEY = decodeString(15739, -24527);
		COLOR_PREF_KEY = decodeString(15733, -12746);
		WRAP_PREF_KEY = decodeString(15691, 25219);
	}

	// Decodes an entry of the string table on first use and caches it
	private static String decodeString (int mapSeed, int encodingSeed) {
	    final int idx = (mapSeed ^ 0x3d59) & 0xffff;
	    if (decodedStringCache[idx] == null) {
	        char[] string = encodedStrings[idx].toCharArray();
	        int seed;
	        switch (string[0] & 0xff) {
	            case 0: seed = 227; break;
	            case 1: seed = 87; break;
	            case 2: seed = 234; break;
	            case 3: seed = 59; break;
	            case 4: seed = 103; break;
	            case 5: seed = 209; break;
	            case 6: seed = 63; break;
	            case 7: seed = 207; break;
	            case 8: seed = 198; break;
	            case 9: seed = 52; break;
	            case 10: seed = 176; break;
	            case 11: seed = 43; break;
	            case 12: seed = 226; break;
	            case 13: seed = 232; break;
	            case 14: seed = 142; break;
	            case 15: seed = 85; break;
	            case 16: seed = 118; break;
	            case 17: seed = 54; break;
	            case 18: seed = 201; break;
	            case 19: seed = 66; break;
	            case 20: seed = 39; break;
	            case 21: seed = 61; break;
	            case 22: seed = 189; break;
	            case 23: seed = 45; break;
	            case 24: seed = 212; break;
	            case 25: seed = 83; break;
	            case 26: seed = 170; break;
	            case 27: seed = 38; break;
	            case 28: seed = 14; break;
	            case 29: seed = 235; break;
	            case 30: seed = 196; break;
	            case 31: seed = 243; break;
	            case 32: seed = 15; break;
	            case 33: seed = 36; break;
	            case 34: seed = 65; break;
	            case 35: seed = 10; break;
	            case 36: seed = 97; break;
	            case 37: seed = 216; break;
	            case 38: seed = 179; break;
	            case 39: seed = 81; break;
	            case 40: seed = 253; break;
	            case 41: seed = 46; break;
	            case 42: seed = 129; break;
	            case 43: seed = 203; break;
	            case 44: seed = 35; break;
	            case 45: seed = 127; break;
	            case 46: seed = 8; break;
	            case 47: seed = 163; break;
	            case 48: seed = 77; break;
	            case 49: seed = 214; break;
	            case 50: seed = 20; break;
	            case 51: seed = 138; break;
	            case 52: seed = 72; break;
	            case 53: seed = 91; break;
	            case 54: seed = 160; break;
	            case 55: seed = 47; break;
	            case 56: seed = 60; break;
	            case 57: seed = 55; break;
	            case 58: seed = 157; break;
	            case 59: seed = 230; break;
	            case 60: seed = 171; break;
	            case 61: seed = 116; break;
	            case 62: seed = 208; break;
	            case 63: seed = 161; break;
	            case 64: seed = 17; break;
	            case 65: seed = 13; break;
	            case 66: seed = 202; break;
	            case 67: seed = 25; break;
	            case 68: seed = 169; break;
	            case 69: seed = 184; break;
	            case 70: seed = 42; break;
	            case 71: seed = 1; break;
	            case 72: seed = 82; break;
	            case 73: seed = 134; break;
	            case 74: seed = 245; break;
	            case 75: seed = 119; break;
	            case 76: seed = 191; break;
	            case 77: seed = 80; break;
	            case 78: seed = 71; break;
	            case 79: seed = 48; break;
	            case 80: seed = 172; break;
	            case 81: seed = 168; break;
	            case 82: seed = 158; break;
	            case 83: seed = 120; break;
	            case 84: seed = 0; break;
	            case 85: seed = 255; break;
	            case 86: seed = 156; break;
	            case 87: seed = 139; break;
	            case 88: seed = 200; break;
	            case 89: seed = 213; break;
	            case 90: seed = 149; break;
	            case 91: seed = 29; break;
	            case 92: seed = 34; break;
	            case 93: seed = 193; break;
	            case 94: seed = 146; break;
	            case 95: seed = 98; break;
	            case 96: seed = 75; break;
	            case 97: seed = 16; break;
	            case 98: seed = 44; break;
	            case 99: seed = 143; break;
	            case 100: seed = 164; break;
	            case 101: seed = 106; break;
	            case 102: seed = 187; break;
	            case 103: seed = 99; break;
	            case 104: seed = 102; break;
	            case 105: seed = 175; break;
	            case 106: seed = 183; break;
	            case 107: seed = 124; break;
	            case 108: seed = 78; break;
	            case 109: seed = 37; break;
	            case 110: seed = 144; break;
	            case 111: seed = 18; break;
	            case 112: seed = 128; break;
	            case 113: seed = 121; break;
	            case 114: seed = 224; break;
	            case 115: seed = 19; break;
	            case 116: seed = 6; break;
	            case 117: seed = 218; break;
	            case 118: seed = 205; break;
	            case 119: seed = 182; break;
	            case 120: seed = 126; break;
	            case 121: seed = 166; break;
	            case 122: seed = 254; break;
	            case 123: seed = 151; break;
	            case 124: seed = 197; break;
	            case 125: seed = 96; break;
	            case 126: seed = 145; break;
	            case 127: seed = 2; break;
	            case 128: seed = 141; break;
	            case 129: seed = 90; break;
	            case 130: seed = 185; break;
	            case 131: seed = 28; break;
	            case 132: seed = 100; break;
	            case 133: seed = 190; break;
	            case 134: seed = 92; break;
	            case 135: seed = 88; break;
	            case 136: seed = 249; break;
	            case 137: seed = 70; break;
	            case 138: seed = 162; break;
	            case 139: seed = 32; break;
	            case 140: seed = 56; break;
	            case 141: seed = 247; break;
	            case 142: seed = 73; break;
	            case 143: seed = 167; break;
	            case 144: seed = 24; break;
	            case 145: seed = 229; break;
	            case 146: seed = 84; break;
	            case 147: seed = 69; break;
	            case 148: seed = 133; break;
	            case 149: seed = 79; break;
	            case 150: seed = 237; break;
	            case 151: seed = 181; break;
	            case 152: seed = 251; break;
	            case 153: seed = 219; break;
	            case 154: seed = 250; break;
	            case 155: seed = 117; break;
	            case 156: seed = 231; break;
	            case 157: seed = 217; break;
	            case 158: seed = 210; break;
	            case 159: seed = 153; break;
	            case 160: seed = 137; break;
	            case 161: seed = 21; break;
	            case 162: seed = 64; break;
	            case 163: seed = 95; break;
	            case 164: seed = 204; break;
	            case 165: seed = 215; break;
	            case 166: seed = 148; break;
	            case 167: seed = 104; break;
	            case 168: seed = 236; break;
	            case 169: seed = 33; break;
	            case 170: seed = 228; break;
	            case 171: seed = 246; break;
	            case 172: seed = 222; break;
	            case 173: seed = 221; break;
	            case 174: seed = 86; break;
	            case 175: seed = 108; break;
	            case 176: seed = 132; break;
	            case 177: seed = 238; break;
	            case 178: seed = 211; break;
	            case 179: seed = 159; break;
	            case 180: seed = 122; break;
	            case 181: seed = 76; break;
	            case 182: seed = 40; break;
	            case 183: seed = 9; break;
	            case 184: seed = 11; break;
	            case 185: seed = 125; break;
	            case 186: seed = 27; break;
	            case 187: seed = 74; break;
	            case 188: seed = 140; break;
	            case 189: seed = 252; break;
	            case 190: seed = 147; break;
	            case 191: seed = 244; break;
	            case 192: seed = 131; break;
	            case 193: seed = 199; break;
	            case 194: seed = 41; break;
	            case 195: seed = 68; break;
	            case 196: seed = 150; break;
	            case 197: seed = 7; break;
	            case 198: seed = 57; break;
	            case 199: seed = 93; break;
	            case 200: seed = 152; break;
	            case 201: seed = 113; break;
	            case 202: seed = 239; break;
	            case 203: seed = 206; break;
	            case 204: seed = 155; break;
	            case 205: seed = 3; break;
	            case 206: seed = 115; break;
	            case 207: seed = 136; break;
	            case 208: seed = 178; break;
	            case 209: seed = 109; break;
	            case 210: seed = 186; break;
	            case 211: seed = 242; break;
	            case 212: seed = 30; break;
	            case 213: seed = 165; break;
	            case 214: seed = 67; break;
	            case 215: seed = 50; break;
	            case 216: seed = 31; break;
	            case 217: seed = 188; break;
	            case 218: seed = 4; break;
	            case 219: seed = 5; break;
	            case 220: seed = 240; break;
	            case 221: seed = 62; break;
	            case 222: seed = 192; break;
	            case 223: seed = 51; break;
	            case 224: seed = 220; break;
	            case 225: seed = 114; break;
	            case 226: seed = 241; break;
	            case 227: seed = 174; break;
	            case 228: seed = 154; break;
	            case 229: seed = 23; break;
	            case 230: seed = 12; break;
	            case 231: seed = 101; break;
	            case 232: seed = 105; break;
	            case 233: seed = 195; break;
	            case 234: seed = 177; break;
	            case 235: seed = 123; break;
	            case 236: seed = 22; break;
	            case 237: seed = 111; break;
	            case 238: seed = 107; break;
	            case 239: seed = 112; break;
	            case 240: seed = 53; break;
	            case 241: seed = 194; break;
	            case 242: seed = 180; break;
	            case 243: seed = 233; break;
	            case 244: seed = 49; break;
	            case 245: seed = 94; break;
	            case 246: seed = 110; break;
	            case 247: seed = 248; break;
	            case 248: seed = 26; break;
	            case 249: seed = 89; break;
	            case 250: seed = 173; break;
	            case 251: seed = 135; break;
	            case 252: seed = 225; break;
	            case 253: seed = 130; break;
	            case 254: seed = 223; break;
	            default: seed = 58; break;
	        }
	        int key1 = (encodingSeed & 0xff) - seed;
	        if (key1 < 0) {
	            key1 += 256;
	        }
	        int key2 = ((encodingSeed & 0xffff) >>> 8) - seed;
	        if (key2 < 0) {
	            key2 += 256;
	        }
	        for (int i = 0; i < string.length; i++) {
	            if (i % 2 == 0) {
	                string[i] ^= key1;
	                key1 = ((key1 >>> 3 | key1 << 5) ^ string[i]) & 0xff;
	            } else {
	                string[i] ^= key2;
	                key2 = ((key2 >>> 3 | key2 << 5) ^ string[i]) & 0xff;
	            }
	        }
	        decodedStringCache[idx] = new String(string).intern();
	    }
	    return decodedStringCache[idx];
	}
}
