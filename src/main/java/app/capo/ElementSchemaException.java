package app.capo;

public class ElementSchemaException extends ModelSchemaException
{
    public ElementSchemaException(String message, Element element)
    {
        super(message, element);
    }
}
