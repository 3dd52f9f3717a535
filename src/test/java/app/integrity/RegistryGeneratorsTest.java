package app.integrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrara.wizard.annotations.Wizard;
import com.fenrara.wizard.processor.WizardAnnotatedClass;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.junit.Test;

/** The push and wizard registries take their classes at build time, in an annotation-processing round. */
public class RegistryGeneratorsTest {

    /** Runs one processing round over the given classes and hands back the notes printed in it. */
    private static List<String> processRound(BiConsumer<ProcessingEnvironment, RoundEnvironment> round, String... classes) {
        List<JavaFileObject> sources = new ArrayList<>();
        for (String code : classes) {
            String name = code.replaceAll("(?s).*class (\\w+).*", "$1");
            sources.add(new SimpleJavaFileObject(URI.create("string:///" + name + ".java"), JavaFileObject.Kind.SOURCE) {
                @Override
                public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                    return code;
                }
            });
        }
        @SupportedAnnotationTypes("*")
        class Round extends AbstractProcessor {
            boolean done;

            @Override
            public SourceVersion getSupportedSourceVersion() {
                return SourceVersion.latestSupported();
            }

            @Override
            public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment environment) {
                if (!done) {
                    done = true;
                    round.accept(processingEnv, environment);
                }
                return false;
            }
        }
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        javax.tools.JavaCompiler.CompilationTask task = ToolProvider.getSystemJavaCompiler().getTask(null, null, diagnostics,
                Arrays.asList("-proc:only", "-classpath", System.getProperty("java.class.path")), null, sources);
        task.setProcessors(Arrays.asList(new Round()));
        task.call();
        List<String> notes = new ArrayList<>();
        for (Diagnostic<? extends JavaFileObject> diagnostic : diagnostics.getDiagnostics()) {
            if (diagnostic.getKind() == Diagnostic.Kind.NOTE) {
                notes.add(diagnostic.getMessage(null));
            }
        }
        return notes;
    }

    @Test
    public void pushClassesAreSortedIntoTheirKindsRegistry() {
        List<Exception> generated = new ArrayList<>();
        List<String> notes = processRound((processing, round) -> {
            ProviderClassGenerator generator = new ProviderClassGenerator("p.Primaries", "p.Secondaries", "p.Tertiaries",
                    new com.fenrara.pushes.util.Logger(processing.getMessager()));
            for (AnnotationKind kind : AnnotationKind.values()) {
                for (Element element : round.getElementsAnnotatedWith(kind.getAnnotationType())) {
                    generator.process(new AnnotatedElementInfo((TypeElement) element, kind));
                }
            }
            generator.clear();
            try {
                generator.generate(processing.getFiler());
            } catch (Exception e) {
                generated.add(e);
            }
        }, "package a; @com.fenrara.pushes.annotations.Primary class Alert {}",
                "package a.b; @com.fenrara.pushes.annotations.Secondary class AlertHandler {}");

        assertEquals(Arrays.asList("Alert processed as @Primary", "AlertHandler processed as @Secondary"), notes);
        assertTrue("a cleared generator writes nothing", generated.isEmpty());
    }

    @Test
    public void aWizardNameIsRegisteredOnce() {
        List<String> refused = new ArrayList<>();
        List<String> notes = processRound((processing, round) -> {
            WizardProviderGenerator generator = new WizardProviderGenerator("w.Wizards",
                    new com.fenrara.wizard.util.Logger(processing.getMessager()));
            for (Element element : round.getElementsAnnotatedWith(Wizard.class)) {
                try {
                    generator.register(new WizardAnnotatedClass((TypeElement) element));
                } catch (Exception e) {
                    refused.add(e.getMessage());
                }
            }
        }, "package w; @com.fenrara.wizard.annotations.Wizard(name = \"pin\") class PinWizard {}",
                "package w; @com.fenrara.wizard.annotations.Wizard(name = \"pin\") class PinCopy {}",
                "package w; @com.fenrara.wizard.annotations.Wizard(name = \"dni\") class DniWizard {}");

        assertEquals(Arrays.asList("w.PinWizard processed as @Wizard", "w.DniWizard processed as @Wizard"), notes);
        assertEquals(Arrays.asList("w.PinCopy: the @Wizard name pin is already used by w.PinWizard"), refused);
    }
}
