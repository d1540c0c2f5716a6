package app.capo;

public interface ModelLink {
  public SharedCounter getModel();

  /**
   * Name of the linked <code>ModelRoot</code>, or <code>null</code>
   * if it cannot be resolved.
   */
  public String getName();

  public ModelLink withModel(SharedCounter model);
}
