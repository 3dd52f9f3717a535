/*
 * Collects operation descriptors grouped by module name and, on request, writes one Java source
 * file describing them through JavaPoet and the annotation-processing Filer. Calls to register
 * fill an insertion-ordered map, rejecting a descriptor that clashes with one already in its
 * module. generate then checks every module's default rule, splits sourceName into a package and a
 * simple class name, and builds a class extending VersionedModuleList<DiscoveredVersionModel>.
 * That class holds a private final method assembled from embedded format strings and a public
 * constructor with one statement per registered descriptor. clear discards all registrations, so
 * only those made since the last clear reach the next generate.
 */
package app.integrity;

import com.fenrara.clean.sabadell.api.domains.services.VersionedModuleList;
import com.fenrara.clean.sabadell.api.domains.versioning.models.DiscoveredVersionModel;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeSpec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.processing.Filer;
import javax.lang.model.element.Modifier;

import net.garbebex.fenrara.android.util.Logger;

    public final class VersionedModuleGenerator {
        private static final int FLAG = 1;
        private static final String STATIC_TEXT;
        /**
         * Keyed by module name; the LinkedHashMap keeps module insertion order, which fixes the
         * order of the generated constructor statements. Every list created by register starts
         * with one element and only grows.
         */
        private Map<String, List<OperationDescriptor>> versionsByModule;
        private Logger logger;
        /**
         * Fully qualified name of the class to generate; generate cuts it at the last occurrence
         * of a separator string to get the package and the simple name.
         */
        private String sourceName;

        // Each decoding loop in this class rebuilds an embedded string code point by code point.
        static {
            // The XOR result is truncated to its low 16 bits by the short cast, so the key can be
            // negative.
            short key = (short) (CountSource.nextCachedInt() ^ 0x4beb);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Codec codec = Codec.forCodePoint(codePoint);
                // Each code point is shifted down by three times the key plus its position. For
                // example, a key of 2 at position 1 gives a shift of 2+2+2+1 = 7.
                chars[length] = codec.encode(codec.decode(codePoint) - (key + key + key + length));
                length++;
            }
            // Only the first length slots are used, so the array size and the count of decoded
            // code points must agree.
            STATIC_TEXT = new String(chars, 0, length);
        }

        /**
         * The map starts empty; nothing is generated until register has been called at least once.
         */
        public VersionedModuleGenerator(String sourceName, Logger logger){
            versionsByModule= new LinkedHashMap<>();
            this.sourceName = sourceName;
            this.logger = logger;
        }

        /**
         * Checks the new descriptor against each one already in its module and throws on the first
         * clash. The checks run in this order: a null version on either side, equal versions
         * ignoring case, then both marked default. Because the add happens only after the loop, a
         * thrown exception leaves the module's list unchanged. For example, registering "V1" after
         * "v1" in the same module fails with VERSION_ALREADY_DEFINED.
         */
        public void register(OperationDescriptor operationDescriptor) throws Exception {
            List<OperationDescriptor> operationsRegistered = versionsByModule.get(operationDescriptor.moduleName());
            if(operationsRegistered==null ||  operationsRegistered.isEmpty()) {
                // The first descriptor of a module is accepted without checks, since there is
                // nothing yet to clash with.
                List<OperationDescriptor> versions = new ArrayList<>();versions.add(operationDescriptor);
                versionsByModule.put(operationDescriptor.moduleName(),versions);
            }else{
                for (OperationDescriptor operationInvalid : operationsRegistered) {
                    // A null version clashes with any other registration, so an unversioned
                    // operation must be the only one in its module.
                    if(operationInvalid.version() == null || operationDescriptor.version() == null ) {
                        throw new Exception(Logger.Messages.NAME_ALREADY_DEFINED.toString(operationDescriptor.qualifiedName(), operationDescriptor.annotationType().getAnnotationClass().getSimpleName(), operationDescriptor.moduleName(), operationInvalid.qualifiedName()));
                    } else if(operationInvalid.version().equalsIgnoreCase(operationDescriptor.version())) {
                        throw new Exception(Logger.Messages.VERSION_ALREADY_DEFINED.toString(operationDescriptor.qualifiedName(), operationDescriptor.version(), operationInvalid.qualifiedName()));
                    } else if(operationInvalid.isDefault() && operationDescriptor.isDefault()) {
                        // Two defaults in a module are rejected here, while a module with several
                        // versions and no default is caught only later by validateDefaults.
                        throw new Exception(Logger.Messages.MULTIPLE_DEFAULT_VERSIONS.toString(operationDescriptor.qualifiedName(), operationInvalid.qualifiedName()));
                    }
                }
                // Appended only after every existing entry has passed all three checks.
                operationsRegistered.add(operationDescriptor);
            }
            // The success note is printed only when no exception was thrown. It carries the
            // module, the version and a suffix that depends on the default flag.
            logger.printMessage(Logger.Level.NOTE, null, Logger.Messages.PROCESSED_OK, operationDescriptor.qualifiedName(), operationDescriptor.annotationType().getAnnotationClass().getSimpleName(), operationDescriptor.moduleName(), operationDescriptor.version(), Logger.Messages.getDefaultOkSufix(operationDescriptor.isDefault()));
        }

        public void clear() {
            // Empties the map, so a following generate returns without writing anything unless new
            // registrations arrive.
            versionsByModule.clear();
        }

        public void generate(Filer filer) throws Exception {
            // With no registrations, nothing is validated and no file is written.
            if (versionsByModule.isEmpty()){return;}

            // Runs before any output is built, so a module with several versions but no default
            // stops generation before a partial file is written.
            validateDefaults();
            String path, generatedSimpleName, packageName;
            short key;
            short offset;
            int[] chars;
            CharCursor cursor;
            int length;
            int codePoint;
            Codec codec;

            path = sourceName;
            key = (short) (ConstantSource.value() ^ 0xffff8eb4);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(key + key + key + length + codec.decode(codePoint));
                length++;
            }
            // The simple name is everything after the last separator. If the separator is absent,
            // lastIndexOf gives -1, the +1 makes it 0, and the whole sourceName is used.
            generatedSimpleName = path.substring(path.lastIndexOf(new String(chars, 0, length))+1);
            // The package is everything before the last separator. sourceName must contain that
            // separator, because a -1 index makes substring throw StringIndexOutOfBoundsException.
            path = sourceName; packageName = path.substring(0, path.lastIndexOf(ArithOps2.decodeSignature("",  (short) (CountSource.nextCachedInt() ^ 0x5f0d), (short) (CountSource.nextCachedInt() ^ 0x2ec5) )));

            // The generated method is private and final. Its first parameter is a final String.
            MethodSpec.Builder methodBuilder = MethodSpec.methodBuilder(NameTable.decodeText("", (short) (NumberSource.nextValue() ^ 0xffff968f)))
                    .addModifiers(Modifier.PRIVATE, Modifier.FINAL)
                    .addParameter(String.class, NameTable.decodeLabel("", (short) (CountSource.nextCachedInt() ^ 0x219e)), Modifier.FINAL);

            key = (short) (NumberSource.nextValue() ^ 0xffff8a4f);
            offset = (short) (NumberSource.nextValue() ^ 0xffffd215);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(key + length + codec.decode(codePoint) + offset);
                length++;
            }
            // Second final String parameter; parameter order here is the order in the generated
            // signature.
            methodBuilder = methodBuilder.addParameter(String.class, new String(chars, 0, length), Modifier.FINAL);

            key = (short) (ConstantSource.value() ^ 0xffffaf60);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(codec.decode(codePoint) - (key + length));
                length++;
            }
            // A final Class parameter and then a final boolean parameter complete the
            // four-parameter signature.
            methodBuilder = methodBuilder.addParameter(Class.class, new String(chars, 0, length), Modifier.FINAL)
                    .addParameter(boolean.class, ArithOps2.unshiftString("", (short) (NumberSource.nextValue() ^ 0xffff9be7),  (short) (NumberSource.nextValue() ^ 0xffffc779)), Modifier.FINAL);

            key = (short) (ConstantSource2.nextInt() ^ 0x68cd);
            offset = (short) (ConstantSource2.nextInt() ^ 0x667e);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(key + length + codec.decode(codePoint) - offset);
                length++;
            }
            // JavaPoet fills the format's placeholders in order from List, DiscoveredVersionModel
            // and the third decoded argument, and imports the two classes in the output.
            methodBuilder = methodBuilder.addStatement(new String(chars, 0, length), List.class, DiscoveredVersionModel.class, ArithOps.decodeType("",  (short) (ConstantSource.value() ^ 0xffffd1cf)));

            String flowFormat = ArithHelper.decodeFlow("",  (short) (NumberSource.nextValue() ^ 0xffffe6d9));
            Object[] flowArgs = new Object[2];
            key = (short) (CountSource.nextCachedInt() ^ 0x5f96);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(key + key + key + length + codec.decode(codePoint));
                length++;
            }
            flowArgs[0] = new String(chars, 0, length);
            flowArgs[1] = ArithOps2.decodeSignature("",  (short) (ConstantSource2.nextInt() ^ 0x1925),  (short) (ConstantSource2.nextInt() ^ 0x749e));
            // Opens the first block in the generated method; the two flowArgs fill the
            // placeholders of flowFormat.
            methodBuilder = methodBuilder.beginControlFlow(flowFormat, flowArgs);

            String statementFormat = NameTable.decodeText("",  (short) (ConstantSource2.nextInt() ^ 0x2691));
            Object[] statementArgs = new Object[3];
            statementArgs[0] = NameTable.decodeLabel("",  (short) (CountSource.nextCachedInt() ^ 0x5d83));
            statementArgs[1] = ArithHelper.decodeValue("",  (short) (ConstantSource.value() ^ 0xffff9e54),  (short) (ConstantSource.value() ^ 0xfffffa83));
            key = (short) (NumberSource.nextValue() ^ 0xffff8500);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(codec.decode(codePoint) - (key + length));
                length++;
            }
            statementArgs[2] = new String(chars, 0, length);
            // The single statement sits inside the first block. endControlFlow closes it, so it
            // must pair with the beginControlFlow above.
            methodBuilder = methodBuilder.addStatement(statementFormat, statementArgs).endControlFlow();

            flowFormat = ArithOps2.unshiftString("", (short) (NumberSource.nextValue() ^ 0xffffff71),  (short) (NumberSource.nextValue() ^ 0xffff80cb));
            flowArgs = new Object[1];
            key = (short) (ConstantSource2.nextInt() ^ 0xa0);
            offset = (short) (ConstantSource2.nextInt() ^ 0x351a);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(key + length + codec.decode(codePoint) - offset);
                length++;
            }
            flowArgs[0] = new String(chars, 0, length);
            // Opens a second block at method level, after the first one has been closed.
            methodBuilder = methodBuilder.beginControlFlow(flowFormat, flowArgs);

            key = (short) (CountSource.nextCachedInt() ^ 0x411c);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(codec.decode(codePoint) - (key + key + key + length));
                length++;
            }
            // Passing ArrayList.class lets JavaPoet emit an imported type reference rather than a
            // raw name.
            methodBuilder = methodBuilder.addStatement(new String(chars, 0, length), ArithHelper.decodeFlow("",  (short) (NumberSource.nextValue() ^ 0xffffd167)), ArrayList.class);

            statementFormat = ArithOps.decodeName("",  (short) (CountSource.nextCachedInt() ^ 0x1a6c));
            statementArgs = new Object[3];
            key = (short) (ConstantSource.value() ^ 0xffffdac9);
            offset = (short) (ConstantSource.value() ^ 0xffffd00d);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(codec.decode(codePoint) - (key + length) + offset);
                length++;
            }
            statementArgs[0] = new String(chars, 0, length);
            key = (short) (NumberSource.nextValue() ^ 0xffffd415);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(key + key + length + codec.decode(codePoint));
                length++;
            }
            statementArgs[1] = new String(chars, 0, length);
            statementArgs[2] = NameTable.decodeLabel("",  (short) (NumberSource.nextValue() ^ 0xfffffe18));
            // The statement is added inside the second block, which is then closed; a missing
            // endControlFlow would leave the generated braces unbalanced.
            methodBuilder = methodBuilder.addStatement(statementFormat, statementArgs).endControlFlow();

            key = (short) (ConstantSource.value() ^ 0xffff851e);
            offset = (short) (ConstantSource.value() ^ 0xffffab9e);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(key + length + codec.decode(codePoint) + offset);
                length++;
            }
            // The last method-level statement takes six arguments, with
            // DiscoveredVersionModel.class at index 1 so its type is referenced and imported.
            statementFormat = new String(chars, 0, length);
            statementArgs = new Object[6];
            key = (short) (ConstantSource2.nextInt() ^ 0x9e3);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(codec.decode(codePoint) - (key + length));
                length++;
            }
            statementArgs[0] = new String(chars, 0, length);
            statementArgs[1] = DiscoveredVersionModel.class;
            statementArgs[2] = ArithOps2.unshiftString("", (short) (ConstantSource.value() ^ 0xfffff09b),  (short) (ConstantSource.value() ^ 0xffffdfe9));
            statementArgs[3] = IntMath.decodeString("",  (short) (ConstantSource2.nextInt() ^ 0x2e8e),  (short) (ConstantSource2.nextInt() ^ 0x5437));
            key = (short) (CountSource.nextCachedInt() ^ 0x3835);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(codec.decode(codePoint) - (key + key + key + length));
                length++;
            }
            statementArgs[4] = new String(chars, 0, length);
            key = (short) (NumberSource.nextValue() ^ 0xffffafb3);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(key + length + codec.decode(codePoint));
                length++;
            }
            statementArgs[5] = new String(chars, 0, length);
            // Added after both blocks close, so it runs at the end of the generated method on
            // every path that reaches it.
            methodBuilder = methodBuilder.addStatement(statementFormat, statementArgs);


            // The public constructor is where registered data is turned into generated code.
            MethodSpec.Builder constructorBuilder = MethodSpec.constructorBuilder()
                    .addModifiers(Modifier.PUBLIC);
            key = (short) (CountSource.nextCachedInt() ^ 0x2312);
            chars = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                codePoint = cursor.next();
                codec = Codec.forCodePoint(codePoint);
                chars[length] = codec.encode(key + key + key + length + codec.decode(codePoint));
                length++;
            }
            // This argument-free statement comes first, so it precedes every per-descriptor
            // statement.
            constructorBuilder = constructorBuilder.addStatement(new String(chars, 0, length));

            // Walks modules in insertion order and, inside each, descriptors in registration
            // order. For example, modules with 2 and 1 versions yield three statements in that
            // order.
            for (List<OperationDescriptor> operations : versionsByModule.values()) {
                for (OperationDescriptor operation : operations) {
                    key = (short) (ConstantSource.value() ^ 0xffffc0db);
                    offset = (short) (ConstantSource.value() ^ 0xffff85f6);
                    chars = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        codePoint = cursor.next();
                        codec = Codec.forCodePoint(codePoint);
                        chars[length] = codec.encode(codec.decode(codePoint) - (key + length) + offset);
                        length++;
                    }
                    // Each statement receives module name, version, simple name and default flag
                    // as its four format arguments. The builder's return value can be ignored
                    // because JavaPoet builders mutate and return themselves.
                    constructorBuilder.addStatement(new String(chars, 0, length), operation.moduleName(), operation.version(), operation.simpleName(), operation.isDefault());
                }
            }

            MethodSpec constructor = constructorBuilder.build();

            MethodSpec generate = methodBuilder.build();
            // The generated type is public and final, lives in packageName, and contains only the
            // constructor and the method built above.
            JavaFile versionedModuleFile = JavaFile.builder(packageName, TypeSpec.classBuilder(generatedSimpleName)
                    .addModifiers(Modifier.PUBLIC, Modifier.FINAL)
                    .superclass(ParameterizedTypeName.get(ClassName.get(VersionedModuleList.class), ClassName.get(DiscoveredVersionModel.class)))
                    .addMethod(constructor)
                    .addMethod(generate)
                    .build()).build();

            // Filer rejects creating the same source file twice in one processing run, so generate
            // should produce each sourceName only once.
            versionedModuleFile.writeTo(filer);
        }

        /**
         * Enforces that any module with more than one registration has at least one default. A
         * module with a single registration passes even without a default. For example, a module
         * holding v1 and v2 with neither marked default throws NO_DEFAULT_VERSION, naming the
         * module and both qualified names.
         */
        private void validateDefaults() throws Exception {
            for(Map.Entry<String, List<OperationDescriptor>> versionOperation : versionsByModule.entrySet()) {
                if(versionOperation.getValue()!=null && !versionOperation.getValue().isEmpty()) {
                    List<String> operationsWithoutDefault = new ArrayList<>();
                    String validationsInvalid="";
                    boolean exist=false;
                    for(OperationDescriptor operationDescriptor : versionOperation.getValue()) {
                        // The OR keeps the flag true once any descriptor in the module is default,
                        // while the loop still collects every qualified name for the message.
                        exist |= operationDescriptor.isDefault();
                        operationsWithoutDefault.add(operationDescriptor.qualifiedName());
                    }
                    if(!exist && versionOperation.getValue().size()>1){
                        String[] names = operationsWithoutDefault.toArray(new String[operationsWithoutDefault.size()]);
                        // The qualified names are joined in registration order with a decoded
                        // separator for the error message.
                        validationsInvalid = String.join(ArithHelper.decodeFlow("",  (short) (CountSource.nextCachedInt() ^ 0x358)), operationsWithoutDefault);
                        // The first failing module in map order stops validation, so later modules
                        // are not reported in the same run.
                        throw new Exception(Logger.Messages.NO_DEFAULT_VERSION.toString(versionOperation.getKey(), validationsInvalid));
                    }
                }
            }
        }
    
}
