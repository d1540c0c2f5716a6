/*
 * Supplies BaseAdapter with the entry context and CapoSpan configuration fixed at construction,
 * and returns null for both chord and enharmonic.
 */
package app.capo;

class ConnectionAdapter extends BaseAdapter {
  final Entry context;
  private final CapoSpan config;

  ConnectionAdapter(final Entry context, final CapoSpan config) {
    this.context = context;
    this.config = config;
  }

  @Override
  protected Entry getContext() {
    return context;
  }

  @Override
  protected CapoSpan getConfig() {
    return config;
  }

  @Override
  protected Chord getChord() {
    return null;
  }

  @Override
  protected Enharmonic getEnharmonic() {
    return null;
  }
}
