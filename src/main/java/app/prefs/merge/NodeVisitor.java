package app.prefs.merge;

import app.capo.Connectable;
import app.capo.Parent;

import java.util.LinkedList;

/**
 * Walks a tree of Connectable nodes and visits those of a given type.
 */
public abstract class NodeVisitor {

    /**
     * Constructor.
     * @param targetClass The class, interface or superclass to be discovered on the hierarchy
     */
    public NodeVisitor(Class targetClass) {
        type = targetClass;
    }

    /**
     * The visitation step, receiving a node of the target type.
     * @param connectable The current node being visited
     */
    protected abstract void visit(Connectable connectable);

    /**
     * Visits the root and every Connectable below it.
     * @param root The root of the walk
     */
    public void walk(Connectable root) {
        // Used as a stack. A null root visits nothing, because both type checks are false for
        // null.
        LinkedList<Connectable> nodeQueue = new LinkedList<Connectable>();
        nodeQueue.add(root);
        while (!nodeQueue.isEmpty()) {
            Connectable node = nodeQueue.removeFirst(); 
            if (type.isInstance(node)) {
                visit((Connectable)type.cast(node));
            }
            if (node instanceof Parent) {
                // children go to the front, so the walk is depth first
                for (Object child : ((Parent)node).getChildren()) {
                    if (child instanceof Connectable) {
                        // Each child is pushed to the front, so siblings are visited in reverse
                        // order: children [a, b, c] come out as c, b, a. Children that are not
                        // Connectable are skipped with their whole subtree. There is no visited
                        // set, so a node reachable twice is visited twice.
                        nodeQueue.addFirst((Connectable)child);
                    }
                }
            }
        }
    }

    /**
     * The class type we are searching for in the tree.
     */
    private final Class type;
}
