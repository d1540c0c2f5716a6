/*
 * Models a connection whose style is fixed to ELLIPTICAL_BARRE. When the object is restored
 * through readResolve, it checks that both terminals are Layout endpoints with equal definitions
 * and the same placement position. A restored barre that fails this check is still returned, but
 * marked invalid.
 */
package app.capo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Optional;

/**
 * Connection of type ELLIPTICAL_BARRE between two terminals.
 */
@XStreamAlias("barreConnection")
public class BarreConnection extends Connection {
  public static final String KEY = "";

  public BarreConnection(final Terminal start, final Terminal end) {
    super(start, end, Style.ELLIPTICAL_BARRE);
  }

  public BarreConnection(final Connection connection) {
    super(connection);
  }

  public BarreConnection(final BarreConnection barre) {
    super(barre);
  }

  @Override
  protected Object readResolve() {
    final BarreConnection connection = (BarreConnection) super.readResolve();

    // The check reads this object's terminals, and a non-equivalent barre is kept, only
    // invalidated rather than dropped.
    if (!isEquivalentTo()) connection.invalidate();

    return connection;
  }

  /**
   * Determines whether both ends are {@link Layout} instances with
   * equal definitions and the same placement index.
   *
   * @return whether equivalent.
   */
  @Override
  public boolean isEquivalentTo() {
    final Layout start = asEndpoint(getStart()), end = asEndpoint(getEnd());

    if (start == null || end == null) return false;

    if (end.getDefinition() == null || start.getDefinition() == null) return false;

    if (end.getPlacement() == null || start.getPlacement() == null) return false;

    if (!end.getDefinition().equals(start.getDefinition())) return false;

    // Only the position of each placement is compared, so placements differing in anything else
    // still count as equivalent.
    if (end.getPlacement().position() != start.getPlacement().position()) return false;

    return true;
  }

  /**
   * Yields null for a null terminal or one that is not a Layout, which isEquivalentTo treats as
   * not equivalent.
   */
  private Layout asEndpoint(final Terminal terminal) {
    return Optional.ofNullable(terminal)
        .filter(Layout.class::isInstance)
        .map(Layout.class::cast)
        .orElse(null);
  }
}
