/*
 * Holds an image's bytes together with the ids of the objects referencing it, so callers can add
 * or drop references and see when none remain. Equality and hash code depend only on the byte
 * content, so two instances with equal bytes but different reference sets are equal.
 */
package app.capo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

/**
 * Image data as a byte[], with a set of the ids of the objects that
 * reference it.
 */
@XStreamAlias("imageData")
public class ImageData {
  @XStreamAlias("byteArray")
  private final byte[] data;

  @XStreamAlias("refs")
  private Set<Integer> refs;

  public ImageData(final byte[] data) {
    this.data = data;
  }

  public byte[] getData() {
    return data;
  }

  public void addRef(final ModelObject ref) {
    if (ref == null) return;
    // The set is created on the first non-null reference, so isEmpty treats a null set as having
    // no references.
    if (refs == null) refs = new HashSet<>();
    refs.add(ref.getObjectId());
  }

  public void removeRef(final int objectId) {
    // Removing from a never-created set does nothing.
    Optional.ofNullable(refs).ifPresent(
        (final Set<Integer> refs) -> refs.remove(objectId));
  }

  public boolean isEmpty() {
    return Optional.ofNullable(refs)
        .map(Set::isEmpty)
        .orElse(true);
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + Arrays.hashCode(data);
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;

    if (obj == null) return false;

    if (getClass() != obj.getClass()) return false;

    final ImageData other = (ImageData) obj;
    return Arrays.equals(data, other.data);
  }


}
