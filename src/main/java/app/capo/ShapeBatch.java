/*
 * Applies license limits to a group of model roots and their parts: a part-count check, a
 * total-size check, and separation of roots that hold an oversized part. Each check asks the
 * LicenseManager from ComponentHolder whether the license is limited, and passes everything when
 * it is not. Parts are flattened from the roots on every call.
 */
package app.capo;

import app.component.ComponentHolder;
import app.core.service.license.LicenseManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ShapeBatch extends LimitCheck {
  private final List<ModelRoot> parts;

  public ShapeBatch(final ModelRoot[] parts) {
    // Arrays.asList keeps the caller's array as backing, so the list is fixed-size.
    this.parts = Arrays.asList(parts);
  }

  private List<Part> flatten() {
    return parts.stream()
        .flatMap(shape -> shape.getParts().stream())
        .collect(Collectors.toList());
  }

  public boolean canAccept(final String action, final Collection<Part> updates) {
    // The size check runs only if the count check passes; tryRun executes the size-warning lambda
    // and returns false, since that lambda keeps canRun's default.
    return fitsCapacity(action, Objects.requireNonNull(updates))
        && resolveWith(updates).tryRun();
  }

  private boolean fitsCapacity(final String action, final Collection<Part> updates) {
    final LicenseManager lock = (LicenseManager) ComponentHolder.getManager()
        .get(LicenseManager.class);

    if (!lock.getLicense().isLimited()) return true;

    // Example: three existing parts plus two updates with maxPartCount 5 still fit, while a third
    // update triggers the report.
    if (flatten().size() + updates.size() <= maxPartCount) return true;

    onPartCountExceeded(action);

    return false;
  }

  @Override
  public Step resolve() {
    return resolveWith(Collections.emptySet());
  }

  private Step resolveWith(final Collection<Part> updates) {
    return exceedsWeight(updates)
        ? () -> onTotalSizeExceeded()
        : Step.NOOP;
  }

  private boolean exceedsWeight(final Collection<Part> updates) {
    final LicenseManager lock = (LicenseManager) ComponentHolder.getManager()
        .get(LicenseManager.class);

    if (!lock.getLicense().isLimited()) return false;

    // Null parts are skipped, and the total must strictly exceed maxTotalSize.
    final int weight = Stream.concat(flatten().stream(), updates.stream())
        .filter(Objects::nonNull)
        .mapToInt(Part::getSize)
        .sum();

    return weight > maxTotalSize;
  }

  public boolean isSplittable() {
    // True when the license is unlimited or when no root holds an oversized part.
    return split(null).isInitial;
  }

  /**
   * Separates the roots holding a part above the size limit; the given
   * mapper, if any, is applied to the removed roots.
   */
  public ListDelta split(final Function<ModelRoot, Part> shaper) {
    final LicenseManager lock = (LicenseManager) ComponentHolder.getManager()
        .get(LicenseManager.class);

    if (!lock.getLicense().isLimited()) return ListDelta.initial(parts);

    // Keeps the roots whose parts are all within the limit; a root with no parts is kept.
    final List<ModelRoot> changed = parts.stream()
        .filter((ModelRoot shape) -> shape.getParts().stream()
            .map(PartLimitStep::new)
            .allMatch(PartLimitStep::isWithinLimit))
        .collect(Collectors.toList());

    if (changed.size() == parts.size()) return ListDelta.initial(parts);

    final ListDelta delta = ListDelta.diff(parts, changed);

    if (shaper != null) {
      resolveWith((List<Part>) delta.removed.stream()
          .map(shaper).collect(Collectors.toList()));
    }

    return delta;
  }
}
