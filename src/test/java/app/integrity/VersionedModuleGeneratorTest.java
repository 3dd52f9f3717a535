package app.integrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import net.garbebex.fenrara.android.util.Logger;

import org.junit.Test;

/** The build-time registry checks each operation's module name, version and default flag as it registers it. */
public class VersionedModuleGeneratorTest {

    /** Registers every class annotated with the clean @Operation, keeping the errors. */
    @SupportedAnnotationTypes("*")
    public static class Registrar extends AbstractProcessor {
        final List<String> errors = new ArrayList<>();
        final List<String> registered = new ArrayList<>();

        @Override
        public SourceVersion getSupportedSourceVersion() {
            return SourceVersion.latestSupported();
        }

        @Override
        public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
            VersionedModuleGenerator generator = new VersionedModuleGenerator("Registry", new Logger(processingEnv.getMessager()));
            for (Element element : round.getElementsAnnotatedWith(com.fenrara.clean.sabadell.api.domains.annotations.Operation.class)) {
                OperationDescriptor descriptor = new OperationDescriptor((TypeElement) element);
                try {
                    generator.register(descriptor);
                    registered.add(descriptor.simpleName());
                } catch (Exception e) {
                    errors.add(e.getMessage());
                }
            }
            return false;
        }
    }

    private static JavaFileObject source(String name, String code) {
        return new SimpleJavaFileObject(URI.create("string:///" + name + ".java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return "import com.fenrara.clean.sabadell.api.domains.annotations.*;\n" + code;
            }
        };
    }

    @Test
    public void versionsOfAModuleAreCheckedAsTheyAreRegistered() {
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        Registrar registrar = new Registrar();
        JavaCompiler.CompilationTask task = compiler.getTask(null, null, null,
                Arrays.asList("-proc:only", "-classpath", System.getProperty("java.class.path")), null,
                Arrays.asList(
                        source("TransferOld", "@Operation(name = \"transfer\") @Version(name = \"old\", isDefault = true) class TransferOld {}"),
                        source("TransferNew", "@Operation(name = \"transfer\") @Version(name = \"new\") class TransferNew {}"),
                        source("TransferCopy", "@Operation(name = \"transfer\") @Version(name = \"NEW\") class TransferCopy {}"),
                        source("TransferOther", "@Operation(name = \"transfer\") @Version(name = \"other\", isDefault = true) class TransferOther {}"),
                        source("Cards", "@Operation(name = \"cards\") class Cards {}")));
        task.setProcessors(Arrays.asList(registrar));
        task.call();

        assertEquals(Arrays.asList("TransferOld", "TransferNew", "Cards"), registrar.registered);
        assertEquals(2, registrar.errors.size());
        assertTrue(registrar.errors.get(0).contains("version NEW is already defined"));
        assertTrue(registrar.errors.get(1).contains("another default version"));
    }
}
