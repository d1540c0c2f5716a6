package app.capo;

public class ValueSchemaException extends ModelSchemaException
{
    ValueSchemaException(String message, Element element)
    {
        super(message, element);
    }
}
