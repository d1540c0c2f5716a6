package app.prefs.merge;

import app.core.model.CompoundFactory;
import app.core.model.CompoundValue;
import app.capo.Border;
import app.core.capo.ColorSetter;
import app.core.capo.DimensionsSetter;
import app.core.capo.ElementConnect;
import app.core.capo.MetricSetter;
import app.capo.Record;
import app.capo.RootContainer;
import app.capo.SharedCounter;
import app.capo.Style;
import app.capo.ValueBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.eclipse.swt.graphics.RGB;

/**
 * Static helpers that return the value shared by all items of a list, or a default.
 */
public class CommonValues {

    static {
        if (getGuard() == null) {
            setGuard(new int[2]);
        }
    }

    /**
     * Resolve the flag of each element; return it if all match, else false.
     * @param elements List of elements
     */
    public static boolean commonFlag(List<ElementConnect> elements) {
        // Each flag is resolved with false as its own default before comparing, so an unset flag
        // counts as false: [true, unset] gives false.
        List<Boolean> flagEntries = elements.stream()
            .map(ElementConnect::getFlag) 
            .map(entry -> entry.resolve(false))
            .collect(Collectors.toList());
        boolean common = (Boolean)firstCommonOrDefault(flagEntries, false);
        if (SharedCounter.getCount() != 0) {
            setGuard(new int[5]);
        }
        return common;
    }

    /**
     * Return the enabled value if all match, else false.
     * @param dimSetters List of DimensionsSetters
     */
    public static boolean commonEnabled(List<DimensionsSetter> dimSetters) {
        List<Boolean> enabledEntries = dimSetters.stream()
            .map(entry -> entry.getEnabled())
            .collect(Collectors.toList());
        return (Boolean)firstCommonOrDefault(enabledEntries, false);
    }

    /**
     * Return the color if all match, else null.
     * @param elements List of elements
     */
    public static RGB commonColor(List<ElementConnect> elements) {
        List<RGB> colours = elements.stream()
            .map(ElementConnect::getColor)
            .collect(Collectors.toList());
        // RGB equality compares the red, green and blue parts, so separate instances of one colour
        // still match.
        return (RGB)firstCommonOrDefault(colours, null);
    }

    /**
     * Return the RGB value if all match, else null.
     * @param dimSetters List of DimensionsSetters
     */
    public static RGB commonRgb(List<DimensionsSetter> dimSetters) {
        List<RGB> rgbs = dimSetters.stream()
            .map(entry -> entry.getRgb())
            .collect(Collectors.toList());
        return (RGB)firstCommonOrDefault(rgbs, null);
    }

    /**
     * Return the Integer if all match, else null.
     * @param elements List of elements
     */
    public static Integer commonInteger(List<ElementConnect> elements) {
        List<Integer> integers = elements.stream()
            .map(ElementConnect::getInteger)
            .collect(Collectors.toList());
        // Integer.equals compares values, so matching does not depend on boxed instances being
        // shared.
        return (Integer)firstCommonOrDefault(integers, null);
    }

    /**
     * Return the Integer if all match, else null.
     * @param dimSetters List of DimensionsSetters
     */
    public static Integer commonIntegerOther(List<DimensionsSetter> dimSetters) {
        List<Integer> integers = dimSetters.stream()
            .map(entry -> entry.getOtherInteger())
            .collect(Collectors.toList());
        return (Integer)firstCommonOrDefault(integers, null);
    }

    /**
     * Return the shape if all match, else null.
     * @param colorSetters List of ColorSetters
     */
    public static Border commonStyle(List<ColorSetter> colorSetters) {
        List<Border> styles = colorSetters.stream()
            .map(ColorSetter::getShape)
            .collect(Collectors.toList());
        // Border matching depends on Border's equals; without an override only the same instance
        // counts as common.
        return (Border)firstCommonOrDefault(styles, null);
    }

    /**
     * Return the shadow flag if all match, else false.
     * @param colorSetters List of ColorSetters
     */
    public static boolean commonFlagOther(List<ColorSetter> colorSetters) {
        List<Boolean> flagEntries = colorSetters.stream()
            .map(ColorSetter::getHasShadow)
            .collect(Collectors.toList());
        return (Boolean)firstCommonOrDefault(flagEntries, false);
    }

    /**
     * Return the border if all match, else null.
     * @param records List of Records
     */
    public static Border commonStyleOther(List<Record> records) {
        List<Border> styleEntries = records.stream()
            .map(Record::getBorder)
            .collect(Collectors.toList());
        return (Border)firstCommonOrDefault(styleEntries, null);
    }

    /**
     * Build a compound value for each container; return it if all match, else null.
     * @param compoundParents List of containers
     */
    public static CompoundValue commonCompound(List<RootContainer> compoundParents) {
        int[] currentGuard = getGuard();
        // A new compound value is built for every container, so a match relies on CompoundValue
        // equality, not identity.
        List<CompoundValue> allCompounds = compoundParents
            .stream()
            .map(RootContainer::getData)
            .map(entry -> ValueBuilder.build(CompoundFactory.create(entry.getFirst(), entry.getSecond(), entry.getThird()), entry.getFourth()))
            .collect(Collectors.toList());
        CompoundValue first = (CompoundValue)firstCommonOrDefault(allCompounds, null);
        if (currentGuard == null) {
            SharedCounter.setCount(SharedCounter.getCount() + 1);
        }
        return first;
    }

    /**
     * Return the Integer if all match, else null.
     * @param elements List of elements
     */
    public static Integer commonIntegerThird(List<ElementConnect> elements) {
        List<Integer> integers = elements.stream()
            .map(ElementConnect::getIntegerThird)
            .collect(Collectors.toList());
        return (Integer)firstCommonOrDefault(integers, null);
    }

    /**
     * Return the Float if all match, else null.
     * @param metricSetters List of MetricSetters
     */
    public static Float commonFloat(List<MetricSetter> metricSetters) {
        List<Float> floats = metricSetters.stream()
            .map(MetricSetter::getFloat)
            .collect(Collectors.toList());
        // Float.equals is used, so 0.0f and -0.0f differ while NaN matches NaN.
        return (Float)firstCommonOrDefault(floats, null);
    }

    /**
     * Return the Style if all match, else null.
     * @param metricSetters List of MetricSetters
     */
    public static Style commonBorder(List<MetricSetter> metricSetters) {
        List<Style> styles = metricSetters.stream()
            .map(MetricSetter::getStyle)
            .collect(Collectors.toList());
        return (Style)firstCommonOrDefault(styles, null);
    }

    /**
     * Return the Float if all match, else null.
     * @param records List of Records
     */
    public static Float commonFloatOther(List<Record> records) {
        List<Float> floats = records.stream()
            .map(Record::getFloat)
            .collect(Collectors.toList());
        return (Float)firstCommonOrDefault(floats, null);
    }

    /**
     * Return the Style if all match, else null.
     * @param records List of Records
     */
    public static Style commonBorderOther(List<Record> records) {
        List<Style> flagEntries = records.stream()
            .map(Record::getStyle)
            .collect(Collectors.toList());
        return (Style)firstCommonOrDefault(flagEntries, null);
    }

    /**
     * Return the RGB value if all match, else null.
     * @param metricSetters List of MetricSetters
     */
    public static RGB commonRgbOther(List<MetricSetter> metricSetters) {
        List<RGB> rgbEntries = metricSetters.stream()
            .map(MetricSetter::getRgb)
            .collect(Collectors.toList());
        return (RGB)firstCommonOrDefault(rgbEntries, null);
    }

    /**
     * Return the first value if all values equal it, else the default.
     * @param valueList A list of object values
     * @param defObject The default object, also returned for an empty list
     */
    public static Object firstCommonOrDefault(List valueList, Object defObject) {
        // An empty list yields the default, so an empty selection looks the same as a mixed one.
        if (valueList.isEmpty()) return defObject;
        Object first = valueList.get(0);
        // Objects.equals lets null entries take part. [red, red] gives red, [red, null] gives the
        // default, and a list of only nulls gives null.
        return valueList.stream().allMatch(x -> Objects.equals(x, first)) ? first : defObject;
    }

    /**
     * Return the first array if all arrays equal it, else the default.
     * @param valueList List of object arrays
     * @param defArray The default array, also returned for an empty list
     */
    public static Object[] firstCommonArrayOrDefault(List valueList, Object[] defArray) {
        if (valueList.isEmpty()) return defArray;
        Object[] first = (Object[])valueList.get(0);
        // Arrays.equals compares element by element, so distinct arrays with equal contents count
        // as common. The first array itself is returned, not a copy.
        return valueList.stream().allMatch(x -> Arrays.equals((Object[])x, first)) ? first : defArray;
    }

    /**
     * Setter for the guard array.
     * @param guardArray A guard array, or null
     */
    public static void setGuard(int[] guardArray) {
        guard = guardArray;
    }

    /**
     * Getter for the guard array.
     */
    public static int[] getGuard() {
        return guard;
    }

    /**
     * Guard array, set when the class loads.
     */
    private static int[] guard;
}
