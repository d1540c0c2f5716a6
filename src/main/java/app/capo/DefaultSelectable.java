package app.capo;

class DefaultSelectable implements Selectable {

	@Override
	public boolean canRun() {
		return true;
	}

	@Override
	public void execute() {
		
	}
}
