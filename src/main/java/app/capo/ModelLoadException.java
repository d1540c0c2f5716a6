/*
 * Checked exception that carries only a message, with no element attached.
 */
package app.capo;

public class ModelLoadException extends Exception
{
    public ModelLoadException(String message)
    {
        super(message);
    }
}
