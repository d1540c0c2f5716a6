/*
 * A Step that always reports it can run and does nothing.
 */
package app.capo;

class DefaultSelectable implements Step {

	@Override
	public boolean canRun() {
		return true;
	}

	@Override
	public void execute() {
		
	}
}
