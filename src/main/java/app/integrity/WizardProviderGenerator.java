package app.integrity;

import com.fenrara.wizard.annotations.Wizard;
import com.fenrara.wizard.processor.WizardAnnotatedClass;
import com.fenrara.wizard.provider.BSMListProvider;
import com.fenrara.wizard.util.ClassNameUtilities;
import com.fenrara.wizard.util.Logger;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.processing.Filer;
import javax.lang.model.element.Modifier;

/**
 * Wizard provider generator. Generates a single provider class whose constructor registers every class
 * annotated with {@link com.fenrara.wizard.annotations.Wizard @Wizard}.
 */
public final class WizardProviderGenerator {

    /**
     * Class and name for the Wizard annotation
     */
    private static final Class<? extends Annotation> WIZARD_ANNOTATION = Wizard.class;
    private static final String WIZARD_NAME = WIZARD_ANNOTATION.getSimpleName();

    private Logger logger;

    private String targetClassName;

    /**
     * Registered annotated classes, keyed by their name
     */
    private Map<String, WizardAnnotatedClass> annotatedClasses = new LinkedHashMap<>();

    public WizardProviderGenerator(String targetClassName, Logger logger) {
        this.targetClassName = targetClassName;
        this.logger = logger;
    }

    /**
     * Add an annotated class to the list of registered classes
     *
     * @param wac Parsed class
     * @throws Exception Throw if same WizardAnnotatedClass already added by name
     */
    public void register(WizardAnnotatedClass wac) throws Exception {
        // Check if it already exists
        WizardAnnotatedClass existing = annotatedClasses.get(wac.getName());

        if (existing != null) {
            String msg = Logger.Messages.NAME_ALREADY_DEFINED.toString(wac.getQualifiedClassName(), WIZARD_NAME,
                    wac.getName(), existing.getQualifiedClassName());

            throw new Exception(msg);
        }

        logger.printMessage(Logger.Level.NOTE, null, Logger.Messages.PROCESSED_OK, wac.getQualifiedClassName(), WIZARD_NAME,
                wac.getName());

        // New class, add it in
        this.annotatedClasses.put(wac.getName(), wac);
    }

    public void clear() {
        this.annotatedClasses.clear();
    }

    /**
     * Generate the provider class in the package of the target class
     *
     * @param filer Filer where to write
     * @throws IOException If we can not write to Filer
     */
    public void generate(Filer filer) throws IOException {

        if (annotatedClasses.isEmpty()) {
            return;
        }

        String targetClassSimpleName = ClassNameUtilities.getSimpleName(this.targetClassName);
        String targetClassPackage = ClassNameUtilities.getPackageName(this.targetClassName);

        // Constructor
        MethodSpec.Builder ctor = MethodSpec.constructorBuilder().addModifiers(Modifier.PUBLIC);

        // Decode the first constructor statement
        short firstKey = (short) (RandomMixer.nextLong() ^ 0xffffc2a2);
        short firstOffset = (short) (RandomMixer.nextLong() ^ 0xffffe068);
        int[] firstChars = new int["".length()];
        CharCursor firstIterator = new CharCursor("");
        int firstLength = 0;
        while (firstIterator.hasNext()) {
            int codePoint = firstIterator.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            firstChars[firstLength] = codec.fromIndex(codec.toIndex(codePoint) - (firstKey + firstLength) - firstOffset);
            firstLength++;
        }
        ctor.addStatement(new String(firstChars, 0, firstLength));

        // One statement per registered class
        for (WizardAnnotatedClass wac : annotatedClasses.values()) {
            String format = TextDecoder.decode("", (short) (XorShiftRandom.nextInt() ^ 0x591c),
                    (short) (XorShiftRandom.nextInt() ^ 0x3722));
            Object[] args = new Object[3];
            short key = (short) (XorShiftRandom.nextInt() ^ 0x5f9c);
            int[] chars = new int["".length()];
            CharCursor iterator = new CharCursor("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                Codec codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + key + length));
                length++;
            }
            args[0] = new String(chars, 0, length);
            args[1] = wac.getName();
            args[2] = wac.getTypeElement();
            ctor.addStatement(format, args);
        }

        final MethodSpec constructor = ctor.build();

        // Build provider
        JavaFile.builder(
                targetClassPackage,
                TypeSpec.classBuilder(targetClassSimpleName)
                        .addModifiers(Modifier.PUBLIC, Modifier.FINAL)
                        .superclass(ParameterizedTypeName.get(ClassName.get(BSMListProvider.class), ClassName.get(Object.class)))
                        .addMethod(constructor)
                        .build()
        ).build().writeTo(filer);
    }
}
