/*
 * Sets up preferences and components, then loads a score and prints the results of several model
 * operations. Preferences go into a JFace PreferenceStore, which is wrapped and installed as the
 * registry instance that BaseElement.getPreferences reads. Only after that are the components
 * initialized, with this class's loader, and the model used. The score path is the first argument,
 * or example/score.xml when there is none. The loaded score's first entry is then described, a
 * chord is looked up, a capo is laid over that entry, and a new text box is attached to it. Last,
 * a trial-limit check is run for adding three new pages.
 */
package app.example;

import app.capo.CapoLocation;
import app.capo.CapoSpan;
import app.capo.Chart;
import app.capo.Entry;
import app.capo.Enharmonic;
import app.capo.Group;
import app.capo.Key;
import app.capo.ModelRoot;
import app.capo.Part;
import app.capo.ScoreFile;
import app.capo.ShapeBatch;
import app.capo.TextElement;
import app.capo.model.InstrumentModel;
import app.component.ComponentHolder;
import app.harmony.chord.ChordFinder;
import app.prefs.store.PreferenceRegistry;
import app.prefs.store.StorePreferenceAccessor;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.PreferenceStore;

/**
 * Uses the model library the way its host program does: hands it a preference store,
 * initializes its components, then reads a score file and runs a few jobs on it.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		PreferenceStore store = new PreferenceStore();
		store.setValue("text.useNewPreferences", true);
		store.setValue("Text.foreground", "0,0,128");
		store.setValue("element.margin", 4f);
		store.setValue("text.styleFlags", "bold");
		PreferenceRegistry.setInstance(new StorePreferenceAccessor(store));
		ComponentHolder.initialize(Example.class.getClassLoader());

		Path path = Paths.get(args.length > 0 ? args[0] : "example/score.xml");
		ModelRoot score = new ScoreFile(path.getFileName().toString(), path).getScore();
		// These casts expect the score's first child to be an Entry and that entry's first child
		// to be a TextElement; any other layout throws ClassCastException.
		Entry entry = (Entry) score.getChildren().get(0);
		TextElement header = (TextElement) entry.getChildren().get(0);
		// The label comes from the header's first child, a Group (a paragraph), and that group's
		// first child, a Chart.
		System.out.println("Score \"" + score.getName() + "\", a " + entry.getModel().getStrings().getCount()
				+ "-string diagram with a " + header.getTextType() + " box shaped " + header.getShape()
				+ ": " + ((Chart) ((Group) header.getChildren().get(0)).getChildren().get(0)).getLabel());

		System.out.println("G in the key of C: " + new ChordFinder().findChordInKey(Key.C, Enharmonic.G, null));

		CapoLocation capo = new CapoLocation(2, 5, 3);
		StringBuilder spans = new StringBuilder("Capo over strings 2 to 5 at fret 3:");
		// Each item from listFor is cast to CapoSpan and printed as string/fret, using order and
		// position().
		for (Object span : capo.listFor(entry)) {
			spans.append(" string ").append(((CapoSpan) span).order).append('/').append(((CapoSpan) span).position());
		}
		System.out.println(spans);

		TextElement text = new TextElement("Chorus\nBridge");
		// Adding to the entry's live child list records no parent by itself, so attachTo follows
		// it.
		entry.getChildren().add(text);
		text.attachTo(entry);
		System.out.println("Attached text box: " + text.getChildren().size() + " paragraphs, foreground "
				+ text.getBean().getForeground() + ", bold " + text.getBean().isBold());

		List<Part> pages = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			Part page = new Part(new ModelRoot("page " + i));
			page.getEntries().add(new Entry(new InstrumentModel(6)));
			pages.add(page);
		}
		System.out.println("Trial licence accepts three more pages: "
				+ new ShapeBatch(new ModelRoot[] { score }).canAccept("add pages", pages));
	}
}
