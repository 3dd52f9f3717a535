package com.fenrara.clean.sabadell.api.domains.managers;

import com.fenrara.clean.sabadell.api.domains.annotations.Operation;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnResult;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;
import com.fenrara.clean.sabadell.api.domains.services.VersionedModuleList;
import com.fenrara.clean.sabadell.api.domains.versioning.models.DiscoveredVersionModel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Opens operations by name from a registry: it creates the operation with itself as its broker, checks
 * that it is not blocked, sets it up with the given properties and opens it; the operation reports back
 * through the callbacks.
 */
public class OperationRequestBroker {

    private final VersionedModuleList<DiscoveredVersionModel> registry;

    public OperationRequestBroker(VersionedModuleList<DiscoveredVersionModel> registry) {
        this.registry = registry;
    }

    public void open(String name, OnCreated onCreated, OnFinished onFinished) {
        open(name, null, onCreated, onFinished);
    }

    public void open(String name, Map<String, Object> props, final OnCreated onCreated, final OnFinished onFinished) {
        final BaseOperation operation = create(name);
        if (operation == null) {
            notStarted(onCreated);
            return;
        }
        operation.isBlocked(new OnResult<Boolean>() {
            @Override
            public void run(Object sender, Boolean blocked) {
                if (Boolean.TRUE.equals(blocked)) {
                    notStarted(onCreated);
                    return;
                }
                operation.setup(props, ready -> operation.open(onCreated, onFinished), error -> {
                    if (onFinished != null) {
                        onFinished.run(error, OnFinished.FinishedResultCode.SetupError, null);
                    }
                });
            }
        });
    }

    public void isBlocked(String name, OnResult<Boolean> onResult) {
        BaseOperation operation = create(name);
        if (operation == null) {
            onResult.run(this, true);
        } else {
            operation.isBlocked(onResult);
        }
    }

    /** The class registered under name (its default version first), else the registered class whose @Operation has that name. */
    public Class findOperation(String name) {
        List<DiscoveredVersionModel> versions = registry.getList().get(name);
        if (versions != null && !versions.isEmpty()) {
            for (DiscoveredVersionModel version : versions) {
                if (version.isDefault()) {
                    return version.getOperationClass();
                }
            }
            return versions.get(0).getOperationClass();
        }
        for (List<DiscoveredVersionModel> models : registry.getList().values()) {
            for (DiscoveredVersionModel model : models) {
                if (name != null && name.equals(annotatedName(model.getOperationClass()))) {
                    return model.getOperationClass();
                }
            }
        }
        return null;
    }

    /** The name in the class's @Operation annotation, whichever package the annotation is from. */
    public static String annotatedName(Class operationClass) {
        for (Annotation annotation : operationClass.getAnnotations()) {
            if (annotation.annotationType().getSimpleName().equals(Operation.class.getSimpleName())) {
                try {
                    Method name = annotation.annotationType().getMethod("name");
                    return (String) name.invoke(annotation);
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private BaseOperation create(String name) {
        Class operationClass = findOperation(name);
        if (operationClass == null) {
            return null;
        }
        try {
            for (Constructor<?> constructor : operationClass.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 1 && types[0].isInstance(this)) {
                    return (BaseOperation) constructor.newInstance(this);
                }
            }
            return (BaseOperation) operationClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    private static void notStarted(OnCreated onCreated) {
        if (onCreated != null) {
            onCreated.run(null, null, OnCreated.CreatedResultCode.NotStarted);
        }
    }
}
