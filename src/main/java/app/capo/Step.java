package app.capo;

@FunctionalInterface
public interface Step {
  static final Step NOOP = new DefaultSelectable();

  default boolean canRun() {
    return false;
  }

  /**
   * Calls execute() unless canRun() is true, and returns canRun().
   */
  @Deprecated
  default boolean tryRun() {
    final boolean canRun = canRun();

    if (!canRun) execute();

    return canRun;
  }

  void execute();
}
