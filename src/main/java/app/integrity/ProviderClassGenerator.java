/*
 * Collects annotated elements into three sorted sets, one per kind, and writes one Java source
 * file through an annotation-processing Filer for each set that is not empty. process() routes
 * each entry by its kind and logs a note, or a warning for an unknown kind. generate() then emits
 * the primary, secondary and tertiary classes in that order. Each is a public final subclass of
 * BSMPushListProvider, parameterized by that kind's base type. The sets persist across calls until
 * clear() empties them, so entries from an earlier round are written again unless clear() runs
 * between generations.
 */
package app.integrity;

import com.fenrara.pushes.BSMPushListProvider;
import com.fenrara.pushes.util.ClassNameUtilities;
import com.fenrara.pushes.util.Logger;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.processing.Filer;
import javax.lang.model.element.Modifier;

/**
 * Genera clases extensoras de {@link BSMPushListProvider} con
 * las listas tanto primarias, como secundarias y terciarias que deben usarse.
 */
public final class ProviderClassGenerator {
    private Logger logger;
    private String primaryClassName;
    private String secondaryClassName;
    private String tertiaryClassName;
    /**
     * Each set is a TreeSet ordered by the breadth-first comparator. Its iteration order therefore
     * fixes the order of the generated constructor statements, and two entries with equal depth
     * and equal qualified name count as one.
     */
    private Set<AnnotatedElementInfo> primaryEntries;
    private Set<AnnotatedElementInfo> secondaryEntries;
    private Set<AnnotatedElementInfo> tertiaryEntries;

    /**
     * Comparador para clasificar las anotaciones por nombre de clase, a la manera breadth-first.
     */
    public static class ClassNameBreadthFirstSortingComparator implements Comparator<AnnotatedElementInfo> {
        /**
         * Private constructor, so only the enclosing generator can create instances even though
         * the nested type is public.
         */
        private ClassNameBreadthFirstSortingComparator() {}

        @Override
        public int compare(AnnotatedElementInfo ae1, AnnotatedElementInfo ae2) {
            // Orders by depth first, then by qualified name. For example, x.Z at depth 1 precedes
            // a.A at depth 2, while at equal depth a.A precedes x.Z. A result of 0 makes the
            // TreeSet treat the pair as duplicates.
            Integer d1 = ae1.getDepth();
            Integer d2 = ae2.getDepth();
            int result = d1.compareTo(d2);
            if (result == 0) {
                String cn1 = ae1.getQualifiedName();
                String cn2 = ae2.getQualifiedName();
                result = cn1.compareTo(cn2);
            }
            return result;
        }
    }

    /**
     * Constructor.
     *
     * @param primaryClass Nombre de la clase primaria a crear.
     * @param secondaryClass Nombre de la clase secundaria a crear.
     * @param tertiaryClass Nombre de la clase terciaria a crear.
     * @param logger Generador de mensajes.
     */
    public ProviderClassGenerator(String primaryClass, String secondaryClass, String tertiaryClass, Logger logger) {
        this.logger = logger;
        this.primaryClassName = primaryClass;
        this.secondaryClassName = secondaryClass;
        this.tertiaryClassName = tertiaryClass;
        // One comparator instance holds no state and is shared by all three sets.
        ClassNameBreadthFirstSortingComparator c = new ClassNameBreadthFirstSortingComparator();
        primaryEntries = new TreeSet<>(c);
        secondaryEntries = new TreeSet<>(c);
        tertiaryEntries = new TreeSet<>(c);
    }

    /**
     * Procesa una entrada para añadirla a la clase correspondiente.
     *
     * @param info Información sobre la entrada leida de las anotaciones.
     */
    public void process(AnnotatedElementInfo info) {
        switch (info.getKind()) {
            case PRIMARY:
                primaryEntries.add(info);
                break;
            case SECONDARY:
                secondaryEntries.add(info);
                break;
            case TERTIARY:
                tertiaryEntries.add(info);
                break;
            // For an unknown kind, the early return skips the success note, so only the warning is
            // logged.
            default:
                logger.printMessage(Logger.Level.WARNING, info.getElement(), Logger.Messages.UNEXPECTED_ANNOTATION_ERROR, info.getName());
                return;
        }
        // The result of add is ignored, so an entry dropped as a duplicate is still reported as
        // processed.
        logger.printMessage(Logger.Level.NOTE, null, Logger.Messages.PROCESSED_OK, info.getName(), info.getKind().getAnnotationType().getSimpleName());
    }

    /**
     * Borra todos los datos para permitir una codificación de nuevo.
     */
    public void clear() {
        // Only the collected entries are discarded; the class names and the logger stay as
        // configured.
        primaryEntries.clear();
        secondaryEntries.clear();
        tertiaryEntries.clear();
    }

    /**
     * Genera el código fuente.
     *
     * @param filer Generador de nuevos ficheros.
     *
     * @throws IOException Si se produce algún error al generar el nuevo código.
     */
    public void generate(Filer filer) throws IOException {
        // An IOException from one kind aborts the kinds after it, and a kind whose set is empty
        // produces no file.
        writeSet(filer, AnnotationKind.PRIMARY, primaryClassName, primaryEntries);
        writeSet(filer, AnnotationKind.SECONDARY, secondaryClassName, secondaryEntries);
        writeSet(filer, AnnotationKind.TERTIARY, tertiaryClassName, tertiaryEntries);
    }

    private void writeSet(Filer filer, AnnotationKind ak, String cname, Set<AnnotatedElementInfo> set) throws IOException {
        // An empty set yields no class at all rather than a provider with no entries.
        if (set.isEmpty()) {
            return;
        }
        
        String className = cname;
        // The configured name is split into package and simple name for the generated class, while
        // the kind's own class name supplies the superclass type argument.
        String cls = ClassNameUtilities.getSimpleName(className);
        String pkg = ClassNameUtilities.getPackageName(className);
        
        className = ak.getClassName();
        String typ = ClassNameUtilities.getSimpleName(className);
        String typepkg = ClassNameUtilities.getPackageName(className);

        ClassName bsmProvider = ClassName.get(BSMPushListProvider.class);
        ClassName baseClass = ClassName.get(typepkg, typ);
        MethodSpec.Builder constructor = MethodSpec.constructorBuilder()
                .addModifiers(Modifier.PUBLIC);

        // Las sentencias del constructor se descifran en tiempo de ejecución.
        short headerKey = (short) (RandomMixer.nextInt() ^ 0xfffff810);
        int[] headerCodes = new int["".length()];
        CharCursor headerCursor = new CharCursor("");
        int headerLength = 0;
        while (headerCursor.hasNext()) {
            int ch = headerCursor.next();
            Codec codec = Codec.of(ch);
            headerCodes[headerLength] = codec.fromValue(codec.toValue(ch) - (headerKey + headerKey + headerKey + headerLength));
            headerLength++;
        }
        // The second statement receives ArrayList and the base type as its two format arguments.
        constructor.addStatement(new String(headerCodes, 0, headerLength))
                .addStatement(ArithHelper.decodeMessage("", (short) (RandomMixer.nextInt() ^ 0xfffff217)),
                        ClassName.get(ArrayList.class), baseClass);

        // One statement is added per entry, in comparator order, and the format is rebuilt for
        // each entry with a fresh key.
        for (AnnotatedElementInfo info : set) {
            short entryKey = (short) (RandomMixer.nextInt() ^ 0xffff8f98);
            int[] formatCodes = new int["".length()];
            CharCursor formatCursor = new CharCursor("");
            int formatLength = 0;
            while (formatCursor.hasNext()) {
                int ch = formatCursor.next();
                Codec codec = Codec.of(ch);
                // Here the shift goes upward: three times entryKey plus the position is added to
                // each character.
                formatCodes[formatLength] = codec.fromValue(entryKey + entryKey + entryKey + formatLength + codec.toValue(ch));
                formatLength++;
            }
            String format = new String(formatCodes, 0, formatLength);
            Object[] formatArgs = new Object[2];
            short argKey = (short) (KeySchedule.nextInt() ^ 0xffffcba4);
            short argOffset = (short) (KeySchedule.nextInt() ^ 0xffffe204);
            int[] argCodes = new int["".length()];
            CharCursor argCursor = new CharCursor("");
            int argLength = 0;
            while (argCursor.hasNext()) {
                int ch = argCursor.next();
                Codec codec = Codec.of(ch);
                // Each character is lowered by argKey plus its position and then raised by
                // argOffset.
                argCodes[argLength] = codec.fromValue(codec.toValue(ch) - (argKey + argLength) + argOffset);
                argLength++;
            }
            formatArgs[0] = new String(argCodes, 0, argLength);
            // The second format argument is the entry's element itself, passed to JavaPoet
            // unchanged.
            formatArgs[1] = info.getElement();
            constructor.addStatement(format, formatArgs);
        }

        short footerKey = (short) (SplitMixRandom.nextInt() ^ 0x4bbe);
        int[] footerCodes = new int["".length()];
        CharCursor footerCursor = new CharCursor("");
        int footerLength = 0;
        while (footerCursor.hasNext()) {
            int ch = footerCursor.next();
            Codec codec = Codec.of(ch);
            // Each character of the closing statement rises by twice footerKey plus its position.
            footerCodes[footerLength] = codec.fromValue(footerKey + footerKey + footerLength + codec.toValue(ch));
            footerLength++;
        }
        constructor.addStatement(new String(footerCodes, 0, footerLength));
        MethodSpec amc = constructor.build();
        // The class is public and final and extends BSMPushListProvider with the kind's base type
        // as argument; the built constructor is its only method.
        JavaFile.Builder jfb = JavaFile.builder(pkg, TypeSpec.classBuilder(cls)
                .addModifiers(Modifier.PUBLIC, Modifier.FINAL)
                .superclass(ParameterizedTypeName.get(bsmProvider, baseClass))
                .addMethod(amc)
                .build());
        JavaFile javaFile = jfb.build();
        // Writing goes through the Filer, so any IOException it raises propagates out of generate.
        javaFile.writeTo(filer);
    }
}
