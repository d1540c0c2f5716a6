/*
 * Links to a ModelRoot through a SharedCounter, resolving the root with Loader on first use and
 * caching it.
 */
package app.capo;

import java.util.Optional;

class ModelLinkImpl implements ModelLink {
  private final SharedCounter model;
  private ModelRoot cachedTarget;

  public ModelLinkImpl(final SharedCounter model) {
    this(model, null);
  }

  private ModelLinkImpl(final SharedCounter model, final ModelRoot cachedTarget) {
    this.model = model;
    this.cachedTarget = cachedTarget;
  }

  @Override
  public SharedCounter getModel() {
    return model;
  }

  @Override
  public String getName() {
    return Optional.ofNullable(resolveTarget())
        .map(ModelRoot::getName)
        .orElse(null);
  }

  @Override
  public ModelLink withModel(SharedCounter model) {
    // The new link carries this link's cached root, so its name comes from that root and not from
    // one resolved for the new model.
    return new ModelLinkImpl(model, cachedTarget);
  }

  private ModelRoot resolveTarget() {
    // A null resolution is not cached, so it is retried on each call.
    if (cachedTarget == null) {
			cachedTarget = Loader.resolve(model, ModelRoot.class);
		}

    return cachedTarget;
  }
}
