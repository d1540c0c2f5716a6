/*
 * Checked exception pairing a message with the element it concerns, which getElement returns; its
 * constructor is package-private.
 */
package app.capo;

public class ModelSchemaException extends Exception
{
    private final BaseElement element;

    ModelSchemaException(String message, BaseElement element)
    {
        super(message);
        this.element = element;
    }

    public BaseElement getElement()
    {
        return element;
    }
}
