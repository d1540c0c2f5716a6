/*
 * Schema error subtype that records the related element and can be constructed only within this
 * package.
 */
package app.capo;

public class ValueSchemaException extends ModelSchemaException
{
    ValueSchemaException(String message, BaseElement element)
    {
        super(message, element);
    }
}
