/*
 * Rebuilds Connection objects from XStream input by reflection, wraps them in line-style classes
 * chosen by their stored style, then forces a black colour and a width of 2. It only applies while
 * RuntimeInfo reports enabled.
 */
package app.component.core;

import app.capo.BarreConnection;
import app.capo.Connection;
import app.capo.DashedLine;
import app.capo.EllipticalBarreLine;
import app.capo.SolidLine;

import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.reflection.AbstractReflectionConverter;
import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.mapper.Mapper;

import org.eclipse.draw2d.ColorConstants;

public class StrokeConverter extends AbstractReflectionConverter
{

	public StrokeConverter(Mapper mapper, ReflectionProvider provider)
	{
		super(mapper, provider);
	}
	
	public boolean canConvert(Class type)
	{
		// Only the exact Connection class matches, so its subclasses fall to other converters.
		if (Connection.class.equals(type) && RuntimeInfo.getInstance().isEnabled())
		{	
			return true;
		}
		return false;				
	}
	
	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context)
	{
		// A non-null array stops the chain after the first matching wrapper.
		String[] decodedStrings = AbstractFieldConverter.getDecodedStrings();
		Connection connection = (Connection)super.unmarshal(reader, context);
		// Without decoded strings each wrapper falls through to the next one
		switch (connection.getLineStyle())
		{
		case BARRE:
			// With null strings, BARRE ends as
			// SolidLine(DashedLine(EllipticalBarreLine(BarreConnection(c)))).
			connection = new BarreConnection(connection);
			if (decodedStrings != null)
			{
				break;
			}
		case ELLIPTICAL_BARRE:
			connection = new EllipticalBarreLine(connection);
			if (decodedStrings != null)
			{
				break;
			}
		case DASHED:
			connection = new DashedLine(connection);
			if (decodedStrings != null)
			{
				break;
			}
		case SOLID:
			connection = new SolidLine(connection);
			break;
		// Other styles stay unwrapped but still get the colour and width below.
		default:
			break;
		}
		// This replaces whatever colour and width were read from the stream.
		connection.setColor(ColorConstants.black.getRGB());
		connection.setWidth(2.0f);
		return connection;
	}

}
