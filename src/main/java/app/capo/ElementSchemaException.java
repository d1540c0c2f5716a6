/*
 * Schema error subtype whose public constructor records the element the problem concerns.
 */
package app.capo;

public class ElementSchemaException extends ModelSchemaException
{
    public ElementSchemaException(String message, BaseElement element)
    {
        super(message, element);
    }
}
