package app.integrity;

import com.fenrara.clean.sabadell.api.domains.annotations.Version;

import javax.lang.model.element.TypeElement;

import net.garbebex.fenrara.android.navigation.operation.OperationAnnotationType;

/**
 * Describes an operation annotated type element: its names, its operation
 * annotation type, the name set in that annotation and its version data.
 */
public final class OperationDescriptor {
  private TypeElement element;
  private OperationAnnotationType annotationType;
  private String simpleName;
  private String qualifiedName;
  private String annotationName;
  private String versionName;
  private boolean isDefault = false;

  /**
   * Create a new operation descriptor from an annotated type element. The
   * created object holds relevant data for an operation. If the given type
   * element is not an operation an IllegalArgumentException is going to be
   * thrown.
   * 
   * @param element
   *          the element to create an operation descriptor for.
   * @throws IllegalArgumentException
   *           in case the given element doesn't represent an operation
   */
  public OperationDescriptor(TypeElement element) throws IllegalArgumentException {
    this.element = element;
    annotationType = OperationAnnotationType.forElement(element);
    simpleName = element.getSimpleName().toString();
    qualifiedName = element.getQualifiedName().toString();

    if (annotationType == null) {
      throw new IllegalArgumentException();
    }

    // Get the name set in the annotation.
    annotationName = annotationType.getAnnotationNameAttribute(this.element);

    Version versionAnnotation = this.element.getAnnotation(Version.class);

    if (versionAnnotation != null) {
      versionName = versionAnnotation.name();
      isDefault = versionAnnotation.isDefault();
    }
  }

  public String moduleName() {
    return annotationName;
  }

  public String version() {
    return versionName;
  }

  public boolean isDefault() {
    return isDefault;
  }

  public String qualifiedName() {
    return qualifiedName;
  }

  public String simpleName() {
    return simpleName;
  }

  public TypeElement getElement() {
    return element;
  }

  public OperationAnnotationType annotationType() {
    return annotationType;
  }
}
