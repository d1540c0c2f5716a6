package app.component.core;

import app.base.component.core.Activator;
import app.capo.BaseElement;
import app.capo.Bean;
import app.capo.Chart;
import app.capo.ExtendedPropertyHolder;
import app.capo.Group;
import app.capo.Link;
import app.capo.ModelRoot;
import app.capo.Parent;
import app.capo.PropertyHandler;
import app.capo.PropertyHolder;
import app.capo.PropertyRegistry;
import app.capo.Target;
import app.capo.TextElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

public class ReferenceValidator {

    /**
     * The model root being optimized
     */
    private final ModelRoot root;

    private final Map declarationsByKey = new IdentityHashMap(); // Bean -> ExtendedPropertyHolder

    private final Map useCounts = new IdentityHashMap(); // ExtendedPropertyHolder -> number of elements keyed under it

    private final MultiStatus problems;

    public ReferenceValidator(ModelRoot root) {
        this.root = root;
        this.problems = new MultiStatus(Activator.getPluginId(), 0, decrypt(28033, 12260), null);
        // Check for key consistency
        indexDeclarations();
    }

    private void indexDeclarations() {
        declarationsByKey.clear();
        useCounts.clear();

        // First pass: index all bindings by key
        walkTree(root, (child) -> {
            if (child instanceof ExtendedPropertyHolder) {
                ExtendedPropertyHolder n = (ExtendedPropertyHolder) child;
                Bean key = n.getBinding();
                if (key == null) {
                    return;
                }
                ExtendedPropertyHolder old = (ExtendedPropertyHolder) declarationsByKey.put(key, n);

                if (old != null) {
                    problems.add(new Status(Status.WARNING, Activator.getPluginId(),
                            String.format(decrypt(28035, -8304), key, old, n)));
                }
            }
        });

        // Second pass:
        // - check parent bindings of declared elements
        // - Compute use counts for each declared element

        walkTree(root, (child) -> {
            if (child instanceof ExtendedPropertyHolder) {
                ExtendedPropertyHolder n = (ExtendedPropertyHolder) child;

                // check parent binding
                final Bean key = n.getBinding();
                if (key == null) {
                    return;
                }
                final Bean parent = key.getParentBean();
                if (parent == null) {
                    return;
                }
                ExtendedPropertyHolder parentHolder = (ExtendedPropertyHolder) declarationsByKey.get(parent);
                if (parentHolder == null) {
                    if (n.getSettings() != null) {
                        problems.add(new Status(Status.WARNING, Activator.getPluginId(),
                                String.format(decrypt(28038, 22250), n, parent,  n.getSettings())));
                    }
                    return;
                }
                ((AtomicInteger) useCounts.computeIfAbsent(parentHolder, k -> new AtomicInteger())).incrementAndGet();
            }
        });
    }

    /**
     * Optimizes the model root by pruning unnecessary variables until nothing changes.
     *
     * @return the optimized model root
     */
    public ModelRoot validate() {
        boolean changed;

        int round = 0;
        do {
            round++;
            if (round >= 100) {
                throw new IllegalStateException(decrypt(28032, 25535));
            }

            changed = false;
            // assign all targets
            changed |= bindTargets();

            // Based on pre-computed usage stats
            // try to substitute single-element elements in place of single use elements
            changed |= substituteSingleUses();

            // merge duplicates into one group
            changed |= mergeDuplicates();

            // remove redundant variables
            changed |= removeRedundantVariables();
        } while (changed);

        if (!problems.isOK()) {
            Activator.getDefault().getLog().log(problems);
        }

        return root;
    }

    /**
     * If a target has a single use and a single input element keyed under it, move the
     * target's properties onto that element.
     *
     * @return <code>true</code> if anything was substituted
     */
    private boolean substituteSingleUses() {
        boolean changed = false;
        for (Iterator i = useCounts.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry<ExtendedPropertyHolder, AtomicInteger> entry = (Map.Entry) i.next();
            if (entry.getValue().get() == 1 && Target.class.isInstance(entry.getKey())) {
                Target assignmentTarget = (Target) entry.getKey();
                BaseElement el = assignmentTarget.getElement();
                // if there is a single variable element that is directly connected to this group ...
                List<Link> inputs = assignmentTarget.getChildren();

                if (inputs.size() != 1 || !BaseElement.class.isInstance(inputs.get(0))) {
                    continue;
                }
                BaseElement inputElement = (BaseElement) inputs.get(0);
                // single use group
                if (inputElement.getBean() == null
                        || (inputElement.getBean().getParentBean() != assignmentTarget.getBean())
                        ) {
                    continue;
                }

                // swap the group and its single element
                transferProperties(assignmentTarget, inputElement);

                // the single element is now keyed under the old element
                assert inputElement.getBean().getParentBean() == el.getBean();
                entry.getValue().decrementAndGet();
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Consolidates runs of adjacent unlocked variables of the same element into
     * a single variable.
     *
     * @return <code>true</code> if any run was merged
     */
    private boolean mergeDuplicates() {
        final boolean[] changed = new boolean[1];
        final ArrayList<List<Chart>> runs = new ArrayList(5);
        final ArrayList<Chart> groups = new ArrayList(5);

        walkTree(root, (child) -> {
            if (!BaseElement.class.isInstance(child)) {
                return;
            }
            BaseElement el = (BaseElement) child;
            // Gather all *unlocked* variables per element
            for (Iterator i = el.getChildren().iterator(); i.hasNext(); ) {
                Link next = (Link) i.next();
                boolean unlocked = next instanceof Chart && !((Chart) next).isLocked();
                if (unlocked) {
                    Chart g = (Chart) next;
                    groups.add(g);
                } else {
                    // close out a generation
                    if (groups.size() > 1) {
                        runs.add(new ArrayList(groups));
                    }
                    groups.clear();
                }
            }
            // close out last generation
            if (groups.size() > 1) {
                runs.add(new ArrayList(groups));
            }
            groups.clear();
            for (Iterator ii = runs.iterator(); ii.hasNext(); ) {
                List<Chart> duplicate = (List) ii.next();
                mergeGroup(duplicate);
                changed[0] = true;
            }
            runs.clear();
        });
        return changed[0];
    }

    /**
     * Removes redundant variables.
     *
     * @return return <code>true</code> if variables were pruned
     */
    private boolean removeRedundantVariables() {
        List<Chart> removable = new LinkedList();

        walkTree(root, (child) -> {
            // prune a removable variable if its element has several links
            // and at least one other of them can't be removed
            if (Chart.class.isInstance(child)) {
                Chart g = (Chart) child;
                if (!isRemovable(g)) {
                    return;
                }
                List<Link> siblings = g.getElement().getChildren();
                if (siblings.size() <= 1) {
                    return;
                }
                if (siblings.stream().filter((el) -> el != g).anyMatch((c) -> !isRemovable(c))) {
                    removable.add(g);
                }
            }
        });

        boolean changed = !removable.isEmpty();

        for (Iterator<Chart> i = removable.iterator(); i.hasNext(); ) {
            Chart g = i.next();

            g.getElement().removeLink(g);
        }

        return changed;
    }

    /**
     * Collects targets without input or with a single unnamed variable and hands each
     * of them to the element that owns it.
     *
     * @return <code>true</code> if any target was handed over
     */
    private boolean bindTargets() {
        // assign all targets
        List<Link> targets = new ArrayList();
        walkTree(root, child -> {
            if (!Target.class.isInstance(child)) {
                return;
            }
            Target t = (Target) child;
            int size = t.getChildren().size();
            if (size > 1) {
                return;
            }
            boolean single;
            if (size == 0) {
                single = true;
            } else {
                assert size == 1;
                Link l = (Link) t.getChildren().get(0);
                // if this group isn't assigned and is an unnamed variable
                // we can pin this to the element
                single = l instanceof Chart && ((Chart) l).getLabel().isEmpty();
            }
            if (!single) {
                return;
            }
            AtomicInteger count = (AtomicInteger) useCounts.get(t);
            if (count != null && count.get() != 0) {
                problems.add(new Status(Status.WARNING, Activator.getPluginId(),
                        String.format(decrypt(28037, 24274), t.getElement().getName(), t.getBean())));
            } else {
                targets.add(t);
            }
        });
        boolean changed = false;
        // Hand each collected target to its owning element
        for (ListIterator<Link> iterator = targets.listIterator(); iterator.hasNext(); ) {
            Link binding = iterator.next();
            Parent ownerOfBinding = binding.getSettings();

            BaseElement target = null;
            if (ownerOfBinding instanceof Group && ((Group) ownerOfBinding).getChildren().size() == 1) {
                // a group with a single child is left as it is
            } else if (ownerOfBinding instanceof TextElement) {
                // text elements are left as they are
            } else if (ownerOfBinding instanceof BaseElement) {
                target = (BaseElement) ownerOfBinding;
                target.addLink(binding);
                changed = true;

                AtomicInteger count = (AtomicInteger) useCounts.get(target);
                if (count != null) {
                    if (count.get() != 0) {
                        count.decrementAndGet();
                    }
                }
                // an element left without children is collected as well
                if (target.getChildren().isEmpty()) {
                    iterator.add(target);
                    iterator.previous();
                }
            }
        }
        return changed;
    }

    private static boolean isRemovable(Link g) {
        if (!(g instanceof Chart)) {
            return false;
        }
        Chart ag = (Chart) g;
        // named or locked variables are kept
        if (!ag.getLabel().isEmpty() || ag.isLocked()) {
            return false;
        }

        return true;
    }

    protected static String describe(Link g) {
        if (g instanceof Chart) {
            return ((Chart) g).getLabel();
        } else if (g instanceof BaseElement) {
            return ((BaseElement) g).getName();
        } else {
            return decrypt(28036, -7538) + g.getClass();
        }
    }

    /**
     * Collapses a set of duplicate groups into a single group
     *
     * @param duplicate the groups to merge, all belonging to the same element
     */
    private void mergeGroup(List<Chart> duplicate) {
        assert duplicate.size() > 1;
        assert duplicate.stream().map(Chart::getElement).collect(Collectors.toSet()).size() == 1 :
                decrypt(28039, 22632) + duplicate + decrypt(28034, 21662)
                        + duplicate.stream().map(Chart::getElement).collect(Collectors.toList());

        // reconcile their names
        String mergedLabel = duplicate.stream().map((g) -> g.getLabel()).collect(Collectors.joining());

        boolean hasRepeats = false;
        Chart main = null;
        BaseElement group = null;
        if (new HashSet(duplicate).size() != duplicate.size()) {
            hasRepeats = true;
        }
        for (Iterator<Chart> ii = duplicate.iterator(); ii.hasNext(); ) {
            Chart chart = ii.next();
            if (main == null) {
                main = chart;
                group = chart.getElement();
                // reconcile names
                main.setLabel(mergedLabel);
            } else {
                chart.getElement().addLink(chart);
            }
        }
        if (hasRepeats) {
            main.setElement(group);
        }
    }

    /**
     * Transfers signatures and other properties from the first selection to the second.
     *
     * @param source The group we are moving away from
     * @param el The element that will take over the old group.
     */
    private void transferProperties(Target source, BaseElement el) {
        BaseElement oldElement = source.getElement();
        Bean sourceBean = source.getBean();
        Bean targetBean = el.getBean();

        // move the group's attached signatures to the target
        source.setElement(el);
        oldElement.replaceTarget(source, el);

        for (PropertyHandler handler : PropertyRegistry.getHandlers()) {
            if (handler.supports(sourceBean) && !handler.supports(targetBean)) {
                Object value = handler.read(sourceBean);
                if (value != null) {
                    handler.apply(targetBean, value);
                }
            }
        }
    }

    /**
     * Visits every node of the tree, each node after all of its descendants.
     *
     * @param nodeParent root of the tree
     * @param nodeConsumer action applied to each node
     */
    private static void walkTree(final Parent nodeParent, final Consumer nodeConsumer) {
        final LinkedList<PropertyHolder> bufferLifo = new LinkedList<>();
        final LinkedList<PropertyHolder> resultLifo = new LinkedList<>();

        bufferLifo.push(nodeParent);
        for (; !bufferLifo.isEmpty(); ) {
            PropertyHolder n = bufferLifo.pop();
            resultLifo.push(n);
            if (n instanceof Parent) {
                List children = ((Parent) n).getChildren();
                for (ListIterator<Object> itr = children.listIterator(children.size()); itr.hasPrevious(); ) {
                    Object next = itr.previous();

                    // pushed in reverse so that children are popped in their order
                    if (next instanceof PropertyHolder) {
                        bufferLifo.push((PropertyHolder) next);
                    }
                }
            }
        }
        for (; !resultLifo.isEmpty();) {
            nodeConsumer.accept(resultLifo.pop());
        }
    }

    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;
    static {
        String[] decoded = new String[8];
        int count = 0;
        String data = "b\u008B\u00DB\u0006\u00EAM\u00EF\u00A1\u00B7U$\u008B$h B\u0013\u00D8\u0010P\u0019\u0013\u001C\u00B4\u001DA\u00E6mXP\u00FBXwm\u009Cu\u00F8\u00B2ij\u00E9\u00FEsR\u0013.m-\u008A\u0007\u00E54\u0002\u00CC\r\u00B0\u00EA}\u00A4\u00C85\u00FFa\u0018[\u00D8\u009F\u00BE\u0088\u00D8\u00EB\u00B4\r\u00DC\u00AC\u00F3z\u00E6[\u00D6\u00C4\u00BD\u00B7J\u00C3\u001Dj\u000Eo\u00AB\u00AE\u00F8\u00BE\u001E\u0090\u00BBd8\u00A7\u00AC\u00DEM\r77\u00B9\u008C\u00E5\u00F4\u00F0\u000E\u0014n\u00E5\u00A2^l{y\u00D3vZ\u00A4\u00E2),\u00A4\u0002\u0089\u00F6\u009E\u008A\u009EA\u0006\u00F5\u009F\u00D6g\u00F635\u009C=6>\u00D1\u00C5\u0099!\u0089\u0082\u00F85\u0003s5he\u00EBB\u00A2=\u00E0\n(\u001D\u0005\u0097\u00E2\u0006\u0096\u0088p\u0011\\1lq\u00BD\u00FA\u0098\u00EE\u00B3\u00A1\u00F1\u00FAl&O\u00E9\u00EF\u00C1RDZ";
        int dataLength = "b\u008B\u00DB\u0006\u00EAM\u00EF\u00A1\u00B7U$\u008B$h B\u0013\u00D8\u0010P\u0019\u0013\u001C\u00B4\u001DA\u00E6mXP\u00FBXwm\u009Cu\u00F8\u00B2ij\u00E9\u00FEsR\u0013.m-\u008A\u0007\u00E54\u0002\u00CC\r\u00B0\u00EA}\u00A4\u00C85\u00FFa\u0018[\u00D8\u009F\u00BE\u0088\u00D8\u00EB\u00B4\r\u00DC\u00AC\u00F3z\u00E6[\u00D6\u00C4\u00BD\u00B7J\u00C3\u001Dj\u000Eo\u00AB\u00AE\u00F8\u00BE\u001E\u0090\u00BBd8\u00A7\u00AC\u00DEM\r77\u00B9\u008C\u00E5\u00F4\u00F0\u000E\u0014n\u00E5\u00A2^l{y\u00D3vZ\u00A4\u00E2),\u00A4\u0002\u0089\u00F6\u009E\u008A\u009EA\u0006\u00F5\u009F\u00D6g\u00F635\u009C=6>\u00D1\u00C5\u0099!\u0089\u0082\u00F85\u0003s5he\u00EBB\u00A2=\u00E0\n(\u001D\u0005\u0097\u00E2\u0006\u0096\u0088p\u0011\\1lq\u00BD\u00FA\u0098\u00EE\u00B3\u00A1\u00F1\u00FAl&O\u00E9\u00EF\u00C1RDZ".length();
        char chunkLength = '\u000e';
        int pos = -1;
        int key = 32;
        boolean secondBlock = false;

        while (true) {
            pos++;
            String chunk = data.substring(pos, pos + chunkLength);
            final char[] z = chunk.toCharArray();
            int x = 0;
            do {
                int mask;
                switch (x % 7) {
                case 0:
                    mask = 74;
                    break;
                case 1:
                    mask = 90;
                    break;
                case 2:
                    mask = 81;
                    break;
                case 3:
                    mask = 55;
                    break;
                case 4:
                    mask = 28;
                    break;
                case 5:
                    mask = 38;
                    break;
                default:
                    mask = 87;
                    break;
                }
                z[x] = (char) (z[x] ^ (key ^ mask));
                x++;
            } while (x < z.length);
            decoded[count++] = new String(z).intern();

            pos += chunkLength;
            if (pos < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }
            if (secondBlock) {
                break;
            }
            // continue with the second data block
            secondBlock = true;
            key = 25;
            data = "\u001B?\u0000\u00E3\u00AA\u0009^\u0016\u00BE\u00ABK%\u00CA\u000C\u0010`cp\u00D5\u001BD\u0016\u00AA\u00B7\u00EE\u0093\u00CC\u0096(\u00BCQ\u0084NyM9\u00A4q\u0084\u001Ad\u009E\u000F\u00E9\u00A7\u00EE\u0099\u00A4\u00EE";
            dataLength = "\u001B?\u0000\u00E3\u00AA\u0009^\u0016\u00BE\u00ABK%\u00CA\u000C\u0010`cp\u00D5\u001BD\u0016\u00AA\u00B7\u00EE\u0093\u00CC\u0096(\u00BCQ\u0084NyM9\u00A4q\u0084\u001Ad\u009E\u000F\u00E9\u00A7\u00EE\u0099\u00A4\u00EE".length();
            chunkLength = '\u000b';
            pos = -1;
        }
        encryptedStrings = decoded;
        decryptedStrings = new String[8];
    }

    private static String decrypt(int id, int seed) {
        int index = (id ^ 0x6d84) & 0xFFFF;
        if (decryptedStrings[index] == null) {
            final char[] enc = encryptedStrings[index].toCharArray();
            int k;
            // key byte chosen by the first encrypted character
            switch (enc[0] & 255) {
            case 0:
                k = 157;
                break;
            case 1:
                k = 4;
                break;
            case 2:
                k = 76;
                break;
            case 3:
                k = 192;
                break;
            case 4:
                k = 200;
                break;
            case 5:
                k = 176;
                break;
            case 6:
                k = 207;
                break;
            case 7:
                k = 45;
                break;
            case 8:
                k = 74;
                break;
            case 9:
                k = 72;
                break;
            case 10:
                k = 149;
                break;
            case 11:
                k = 19;
                break;
            case 12:
                k = 135;
                break;
            case 13:
                k = 119;
                break;
            case 14:
                k = 221;
                break;
            case 15:
                k = 24;
                break;
            case 16:
                k = 38;
                break;
            case 17:
                k = 116;
                break;
            case 18:
                k = 191;
                break;
            case 19:
                k = 53;
                break;
            case 20:
                k = 92;
                break;
            case 21:
                k = 80;
                break;
            case 22:
                k = 137;
                break;
            case 23:
                k = 209;
                break;
            case 24:
                k = 7;
                break;
            case 25:
                k = 251;
                break;
            case 26:
                k = 212;
                break;
            case 27:
                k = 62;
                break;
            case 28:
                k = 90;
                break;
            case 29:
                k = 183;
                break;
            case 30:
                k = 25;
                break;
            case 31:
                k = 182;
                break;
            case 32:
                k = 151;
                break;
            case 33:
                k = 34;
                break;
            case 34:
                k = 70;
                break;
            case 35:
                k = 32;
                break;
            case 36:
                k = 150;
                break;
            case 37:
                k = 214;
                break;
            case 38:
                k = 17;
                break;
            case 39:
                k = 37;
                break;
            case 40:
                k = 86;
                break;
            case 41:
                k = 123;
                break;
            case 42:
                k = 238;
                break;
            case 43:
                k = 159;
                break;
            case 44:
                k = 110;
                break;
            case 45:
                k = 210;
                break;
            case 46:
                k = 134;
                break;
            case 47:
                k = 158;
                break;
            case 48:
                k = 231;
                break;
            case 49:
                k = 36;
                break;
            case 50:
                k = 234;
                break;
            case 51:
                k = 103;
                break;
            case 52:
                k = 27;
                break;
            case 53:
                k = 226;
                break;
            case 54:
                k = 236;
                break;
            case 55:
                k = 132;
                break;
            case 56:
                k = 61;
                break;
            case 57:
                k = 155;
                break;
            case 58:
                k = 23;
                break;
            case 59:
                k = 11;
                break;
            case 60:
                k = 171;
                break;
            case 61:
                k = 144;
                break;
            case 62:
                k = 230;
                break;
            case 63:
                k = 247;
                break;
            case 64:
                k = 77;
                break;
            case 65:
                k = 58;
                break;
            case 66:
                k = 179;
                break;
            case 67:
                k = 133;
                break;
            case 68:
                k = 3;
                break;
            case 69:
                k = 95;
                break;
            case 70:
                k = 173;
                break;
            case 71:
                k = 125;
                break;
            case 72:
                k = 54;
                break;
            case 73:
                k = 115;
                break;
            case 74:
                k = 85;
                break;
            case 75:
                k = 206;
                break;
            case 76:
                k = 67;
                break;
            case 77:
                k = 93;
                break;
            case 78:
                k = 227;
                break;
            case 79:
                k = 63;
                break;
            case 80:
                k = 220;
                break;
            case 81:
                k = 114;
                break;
            case 82:
                k = 249;
                break;
            case 83:
                k = 43;
                break;
            case 84:
                k = 202;
                break;
            case 85:
                k = 196;
                break;
            case 86:
                k = 243;
                break;
            case 87:
                k = 139;
                break;
            case 88:
                k = 8;
                break;
            case 89:
                k = 55;
                break;
            case 90:
                k = 29;
                break;
            case 91:
                k = 105;
                break;
            case 92:
                k = 147;
                break;
            case 93:
                k = 194;
                break;
            case 94:
                k = 14;
                break;
            case 95:
                k = 169;
                break;
            case 96:
                k = 52;
                break;
            case 97:
                k = 59;
                break;
            case 98:
                k = 211;
                break;
            case 99:
                k = 60;
                break;
            case 100:
                k = 216;
                break;
            case 101:
                k = 233;
                break;
            case 102:
                k = 156;
                break;
            case 103:
                k = 41;
                break;
            case 104:
                k = 15;
                break;
            case 105:
                k = 228;
                break;
            case 106:
                k = 118;
                break;
            case 107:
                k = 235;
                break;
            case 108:
                k = 21;
                break;
            case 109:
                k = 168;
                break;
            case 110:
                k = 107;
                break;
            case 111:
                k = 167;
                break;
            case 112:
                k = 225;
                break;
            case 113:
                k = 205;
                break;
            case 114:
                k = 0;
                break;
            case 115:
                k = 2;
                break;
            case 116:
                k = 46;
                break;
            case 117:
                k = 26;
                break;
            case 118:
                k = 127;
                break;
            case 119:
                k = 65;
                break;
            case 120:
                k = 164;
                break;
            case 121:
                k = 30;
                break;
            case 122:
                k = 117;
                break;
            case 123:
                k = 184;
                break;
            case 124:
                k = 188;
                break;
            case 125:
                k = 64;
                break;
            case 126:
                k = 50;
                break;
            case 127:
                k = 218;
                break;
            case 128:
                k = 163;
                break;
            case 129:
                k = 97;
                break;
            case 130:
                k = 199;
                break;
            case 131:
                k = 178;
                break;
            case 132:
                k = 165;
                break;
            case 133:
                k = 245;
                break;
            case 134:
                k = 109;
                break;
            case 135:
                k = 246;
                break;
            case 136:
                k = 122;
                break;
            case 137:
                k = 193;
                break;
            case 138:
                k = 148;
                break;
            case 139:
                k = 248;
                break;
            case 140:
                k = 9;
                break;
            case 141:
                k = 201;
                break;
            case 142:
                k = 56;
                break;
            case 143:
                k = 1;
                break;
            case 144:
                k = 224;
                break;
            case 145:
                k = 237;
                break;
            case 146:
                k = 98;
                break;
            case 147:
                k = 213;
                break;
            case 148:
                k = 253;
                break;
            case 149:
                k = 208;
                break;
            case 150:
                k = 136;
                break;
            case 151:
                k = 198;
                break;
            case 152:
                k = 252;
                break;
            case 153:
                k = 181;
                break;
            case 154:
                k = 31;
                break;
            case 155:
                k = 190;
                break;
            case 156:
                k = 217;
                break;
            case 157:
                k = 121;
                break;
            case 158:
                k = 255;
                break;
            case 159:
                k = 91;
                break;
            case 160:
                k = 189;
                break;
            case 161:
                k = 75;
                break;
            case 162:
                k = 229;
                break;
            case 163:
                k = 242;
                break;
            case 164:
                k = 239;
                break;
            case 165:
                k = 13;
                break;
            case 166:
                k = 87;
                break;
            case 167:
                k = 142;
                break;
            case 168:
                k = 161;
                break;
            case 169:
                k = 197;
                break;
            case 170:
                k = 79;
                break;
            case 171:
                k = 203;
                break;
            case 172:
                k = 49;
                break;
            case 173:
                k = 12;
                break;
            case 174:
                k = 96;
                break;
            case 175:
                k = 18;
                break;
            case 176:
                k = 22;
                break;
            case 177:
                k = 244;
                break;
            case 178:
                k = 48;
                break;
            case 179:
                k = 10;
                break;
            case 180:
                k = 174;
                break;
            case 181:
                k = 129;
                break;
            case 182:
                k = 140;
                break;
            case 183:
                k = 232;
                break;
            case 184:
                k = 44;
                break;
            case 185:
                k = 108;
                break;
            case 186:
                k = 152;
                break;
            case 187:
                k = 66;
                break;
            case 188:
                k = 111;
                break;
            case 189:
                k = 73;
                break;
            case 190:
                k = 78;
                break;
            case 191:
                k = 99;
                break;
            case 192:
                k = 204;
                break;
            case 193:
                k = 106;
                break;
            case 194:
                k = 16;
                break;
            case 195:
                k = 146;
                break;
            case 196:
                k = 154;
                break;
            case 197:
                k = 101;
                break;
            case 198:
                k = 170;
                break;
            case 199:
                k = 126;
                break;
            case 200:
                k = 112;
                break;
            case 201:
                k = 143;
                break;
            case 202:
                k = 219;
                break;
            case 203:
                k = 42;
                break;
            case 204:
                k = 187;
                break;
            case 205:
                k = 128;
                break;
            case 206:
                k = 39;
                break;
            case 207:
                k = 145;
                break;
            case 208:
                k = 35;
                break;
            case 209:
                k = 160;
                break;
            case 210:
                k = 222;
                break;
            case 211:
                k = 166;
                break;
            case 212:
                k = 6;
                break;
            case 213:
                k = 82;
                break;
            case 214:
                k = 172;
                break;
            case 215:
                k = 100;
                break;
            case 216:
                k = 51;
                break;
            case 217:
                k = 124;
                break;
            case 218:
                k = 250;
                break;
            case 219:
                k = 71;
                break;
            case 220:
                k = 223;
                break;
            case 221:
                k = 241;
                break;
            case 222:
                k = 138;
                break;
            case 223:
                k = 84;
                break;
            case 224:
                k = 69;
                break;
            case 225:
                k = 240;
                break;
            case 226:
                k = 120;
                break;
            case 227:
                k = 81;
                break;
            case 228:
                k = 83;
                break;
            case 229:
                k = 141;
                break;
            case 230:
                k = 113;
                break;
            case 231:
                k = 89;
                break;
            case 232:
                k = 180;
                break;
            case 233:
                k = 254;
                break;
            case 234:
                k = 162;
                break;
            case 235:
                k = 215;
                break;
            case 236:
                k = 28;
                break;
            case 237:
                k = 102;
                break;
            case 238:
                k = 68;
                break;
            case 239:
                k = 40;
                break;
            case 240:
                k = 130;
                break;
            case 241:
                k = 186;
                break;
            case 242:
                k = 33;
                break;
            case 243:
                k = 5;
                break;
            case 244:
                k = 57;
                break;
            case 245:
                k = 131;
                break;
            case 246:
                k = 88;
                break;
            case 247:
                k = 177;
                break;
            case 248:
                k = 195;
                break;
            case 249:
                k = 20;
                break;
            case 250:
                k = 175;
                break;
            case 251:
                k = 153;
                break;
            case 252:
                k = 94;
                break;
            case 253:
                k = 185;
                break;
            case 254:
                k = 47;
                break;
            default:
                k = 104;
                break;
            }
            int j = (seed & 255) - k;
            if (j < 0) {
                j += 256;
            }
            int h = ((seed & 0xFFFF) >>> 8) - k;
            if (h < 0) {
                h += 256;
            }
            // even and odd characters use separate rolling keys
            for (int i = 0; i < enc.length; ++i) {
                if (i % 2 == 0) {
                    enc[i] = (char) (enc[i] ^ j);
                    j = ((j >>> 3 | j << 5) ^ enc[i]) & 0xff;
                } else {
                    enc[i] = (char) (enc[i] ^ h);
                    h = ((h >>> 3 | h << 5) ^ enc[i]) & 0xff;
                }
            }

            decryptedStrings[index] = new String(enc).intern();
        }

        return decryptedStrings[index];
    }
}
