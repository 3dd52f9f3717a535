package app.integrity;

public class OperationMarker {

}
