package app.capo;

public class ModelSchemaException extends Exception
{
    private final Element element;

    ModelSchemaException(String message, Element element)
    {
        super(message);
        this.element = element;
    }

    public Element getElement()
    {
        return element;
    }
}
