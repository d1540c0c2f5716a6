/*
 * Checks that after initialization with the test class loader, the component manager finds a
 * LicenseManager, returns the same instance on a second lookup, and gives null for a type it has
 * no component for.
 */
package app.component;

import static org.junit.jupiter.api.Assertions.*;

import app.core.service.license.LicenseManager;

import org.junit.jupiter.api.Test;

class ComponentHolderTest {

	@Test
	void initializedManagerFindsAndKeepsTheLicenceManager() {
		ComponentHolder.initialize(getClass().getClassLoader());
		Object licence = ComponentHolder.getManager().get(LicenseManager.class);
		assertInstanceOf(LicenseManager.class, licence);
		assertSame(licence, ComponentHolder.getManager().get(LicenseManager.class));
		assertNull(ComponentHolder.getManager().get(Runnable.class));
	}
}
