package com.talbetro.vdlibraryimageprocessing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Finds a face in frames and turns per-frame results into progress hints, and into faceDetected or
 * faceLost events for the delegate.
 */
public class ValiDasFrontalFaceDetector {

    // ======================== Constants ============================
    //---------------------------------------------------------------
            
    // Parámetro de escala que especifica cuánto el tamaño de la imagen es reducida en cada escala de imagen. 
    private static final double DETECT_OBJECTS_SCALE = 1.1d;
    // Parámetro que especifica cuántos vecinos debe tener cada rectángulo candidato para retenerlos. 
    private static final int NEIGHBOURS_INITIAL_VALUE = 2;
    // Tamaño mínimo posible de los objetos buscados   
    private static final int MIN_SIZE_WIDTH_DIVIDER = 5;
    private static final int MIN_SIZE_HEIGHT_DIVIDER = 5;
    // Tamaño máximo de los objetos buscados
    private static final double MAX_SIZE_WIDTH_DIVIDER = 1.5d;
    private static final double MAX_SIZE_HEIGHT_DIVIDER = 1.5d;
    // Nombre del archivo xml con las características buscadas
    private static final String RESOURCE_FILENAME = "haarcascade_frontalface_alt2.xml";
    // Directorio donde se copia el archivo xml
    private static final String RESOURCE_DIRECTORY = "cascade";
    // Parámetros de transformación x,y, ancho, alto. En proporciones, entre 0 y 1
    private static final double X_TRANSFORMATION_FACTOR = 0d;
    private static final double Y_TRANSFORMATION_FACTOR = 0d;
    private static final double WIDTH_TRANSFORMATION_FACTOR = 1d;
    private static final double HEIGHT_TRANSFORMATION_FACTOR = 1d;
    // Frames para activar el autodisparo, by default 20
    private static final int FRAMES_FOR_PICTURE_INITIAL_VALUE = 20;
    // Frames que se pueden obtener al no detectar nada para comenzar a intentar otro método, by default 20
    private static final int FRAMES_WITHOUT_FACE_FOR_VIDEO_INITIAL_VALUE = 20;

    /**
     * Cantidad mínima de frames sin cara para considerar que la cara se ha perdido en video.
     */
    private static final int FRAMES_WITHOUT_FACE_FOR_VIDEO = 5;

    /**
     * Momento (en segundos) en el que desde que se está buscando una cara en video, se identifica
     * que "se perdio" para tirar "deface".
     */
    private static final double TIME_WITHOUT_FACE_FOR_VIDEO = 1.75d;

    /**
     * Momento (en segundos) en el que desde que se está buscando una cara en foto, se identifica
     * que "se sacó la foto".
     */
    private static final int TIME_FOR_PICTURE = 5;

    /**
     * Fracción de los frames para foto a partir de la cual se informa distancia media.
     */
    private static final double FRAMES_FOR_PICTURE_MIDDLE_DISTANCE_MULTIPLIER = 0.33d;

    /**
     * Fracción de los frames para foto a partir de la cual se informa que la cara está muy cerca.
     */
    private static final double FRAMES_FOR_PICTURE_VERY_CLOSE_MULTIPLIER = 0.66d;

    /**
     * Fracción de los frames para foto a partir de la cual se informa que la cara está lejos.
     */
    private static final double FRAMES_FOR_PICTURE_FAR_MULTIPLIER = 0.02d;

    /**
     * Fracción de los frames para foto a partir de la cual se informa que la cara está demasiado
     * lejos o no centrada.
     */
    private static final double FRAMES_FOR_PICTURE_EXTREMELY_FAR_MULTIPLIER = 0.3d;

    // ========================= Variables ===========================
    //---------------------------------------------------------------

    /**
     * Cantidad de detecciones o frames consecutivos en los que se ha identificado la cara, como
     * para considerarlo positivo y sacar una foto.
     */
    private int mFramesForPicture = FRAMES_FOR_PICTURE_INITIAL_VALUE;

    /**
     * Cantidad de frames consecutivos sin cara tras los cuales se considera la cara perdida.
     */
    private int mFramesWithoutFaceForVideo = FRAMES_WITHOUT_FACE_FOR_VIDEO_INITIAL_VALUE;

    /**
     * Objeto que busca o detecta objetos.
     */
    private DNObjectDetectorXML mFaceDetector = null;

    /**
     * Cantidad de detecciones actuales de la cara.
     */
    private int mNumberDetections = 0;

    /**
     * Cantidad de detecciones sucesivas actuales en las que no se encontró la cara.
     */
    private int mNumberFramesWithoutFace = 0;

    /**
     * Cantidad de detecciones sucesivas actuales FRONTALES (en una imagen) en las que el objeto se
     * encuentra a mayor distancia de la deseada
     */
    private int mNumberFar = 0;

    /**
     * Cantidad de detecciones sucesivas actuales FRONTALES (en una imagen) en las que el objeto se
     * encuentra no centrado.
     */
    private int mNumberNotCentered = 0;

    /**
     * Desde el centro, a qué distancia máxima (en porcentaje de la pantalla)
     */
    private int mMaximumFaceDistanceToCenter = 15;

    /**
     * Cuánto de la pantalla debe llenar el 'dibujo de cara'
     */
    private int mMinimumFacePercentage = 7;

    /**
     * Cuánto de la pantalla debe llenar el 'dibujo de cara' en modo 'tight'
     */
    private int mMinimumFacePercentageTight = 11;

    /**
     * Ruta del directorio donde se encuentra el archivo para identificar la cascara
     */
    private String mCascadePath;

    // ================== Interfaces ====================
    //--------------------------------------------------

    /**
     * Interfaz que obliga a implementar los métodos que avisan de los cambios en la detección de
     * caras.
     */
    public interface IValiDasFrontalFaceDetector {
        /**
         * Informa por cambio de estado en el detector cuándo lanzar un progreso.
         * @param proximityVariable Estado en el que se encuentra el template actual.
         */
        void templateDistance(ValiDasConstants.TemplateProximity proximityVariable);
        /**
         * Informa de una cara encontrada.
         */
        void faceDetected();

        /**
         * Informa de una señal perdida, porque se encontró demasiados frames consecutivos sin cara.
         */
        void faceLost();
    }

    /**
     * Interfaz hacia el delegado para invocar sus métodos.
     */
    private IValiDasFrontalFaceDetector mDelegate;

    /**
     * Constructor con interfaz (delegado) a la que se informan las detecciones. Copia el archivo
     * de cascada al directorio de la aplicación.
     * @param delegate Objeto por donde se informarán los cambios de progreso.
     */
    public ValiDasFrontalFaceDetector(IValiDasFrontalFaceDetector delegate) {
        // The cascade file is copied into the private app directory on every construction,
        // replacing any earlier copy. Copy errors are logged and the path is still recorded.
        Context context = StaticContext.getContext();
        InputStream iS = ResourceManager.openResourceStream(RESOURCE_FILENAME);
        File cascadeDir = context.getDir(RESOURCE_DIRECTORY, Context.MODE_PRIVATE);
        File mCascadeFile = new File(cascadeDir, RESOURCE_FILENAME);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(mCascadeFile);
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = iS.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            Log.e("LibraryImageProcessing", "Error", e);
        } finally {
            try {
                if (iS != null) iS.close();
            } catch (Exception e) {
            }
            try {
                if (os != null) os.close();
            } catch (Exception e) {
            }
        }
        mDelegate = delegate;
        mCascadePath = mCascadeFile.getAbsolutePath();
    }

    /**
     * Calcula la cantidad de imágenes necesarias en base a la velocidad de la cámara frontal
     */
    private void calculateFramesForPicture() {
        // The rate is truncated before multiplying, e.g. 29.7 fps gives 29 * 5 = 145 frames. A
        // rate below 1 gives 0, so the next counted frame fires faceDetected at once.
        mFramesForPicture = (int)FpsCalculator.getFrontCameraFps() * TIME_FOR_PICTURE;
    }

    /**
     * Calcula la cantidad de imágenes necesarias en base a la velocidad de la cámara frontal
     */
    private void calculateFramesWithoutFaceForVideo() {
        // Here the product is truncated instead, e.g. 30 fps * 1.75 = 52.5 gives 52. The result
        // never drops below 5.
        mFramesWithoutFaceForVideo = (int)(FpsCalculator.getFrontCameraFps() * TIME_WITHOUT_FACE_FOR_VIDEO);
        mFramesWithoutFaceForVideo = (mFramesWithoutFaceForVideo < FRAMES_WITHOUT_FACE_FOR_VIDEO) ?
                FRAMES_WITHOUT_FACE_FOR_VIDEO : mFramesWithoutFaceForVideo;
    }

    /**
     * Reescala el rectángulo de la cara encontrada a las dimensiones de la pantalla.
     * @param rect Rectángulo a verificar.
     * @param screenWidth Ancho de la imagen
     * @param screenHeight Altura de la imagen
     * @return Rectángulo reescalado o nulo si no hay.
     */
    private Rect checkTemplatesFoundPhoto(Rect rect, int screenWidth, int screenHeight) {
        Rect detectedRect;

        if (rect != null) {
            Point size = StaticContext.getCorrectedWindowSize(screenWidth, screenHeight);
            int correctedSX, correctedSY;
            // Window and image sizes are both put in portrait order, short side first, so the
            // factors match whatever the orientation. For example, a 640x480 frame on a 1080x1920
            // window gives factors 2.25 and 3.0.
            if (size.x > size.y) {
                correctedSX = size.y;
                correctedSY = size.x;
            } else {
                correctedSX = size.x;
                correctedSY = size.y;
            }
            if (screenWidth > screenHeight) {
                int tmp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = tmp;
            }
            double wFactor = (double)correctedSX / screenWidth;
            double hFactor = (double)correctedSY / screenHeight;

            Rect detectedRectTmp = new Rect();
            detectedRectTmp.left = (int) (rect.left * wFactor);
            // Right and bottom are the scaled width and height added to the truncated origin, so
            // the size holds even when the origin rounds down.
            detectedRectTmp.right = detectedRectTmp.left + (int) (rect.width() * wFactor);
            detectedRectTmp.top = (int) (rect.top * hFactor);
            detectedRectTmp.bottom = detectedRectTmp.top + (int) (rect.height() * hFactor);
            detectedRect = detectedRectTmp;

            Point center = new Point(detectedRect.centerX(), detectedRect.centerY());
            Point centerOfScreen = new Point(correctedSX / 2, correctedSY / 2);
        } else {
            detectedRect = null;
        }
        return detectedRect;
    }

    /**
     * Verifica si encuentra la cara en el segmento de imagen o foto, y los resalta si corresponde.
     * @param rect Rectángulo a verificar.
     * @param screenWidth Ancho de la imagen
     * @param screenHeight Altura de la imagen
     * @param rotation Rotación de la imagen analizada
     * @return El mejor rectángulo calculado o nulo si no hay.
     */
    private Rect checkTemplatesFoundVideo(Rect rect, int screenWidth, int screenHeight, int
            rotation) {
        Rect detectedRect;

        if (rect != null) {
            Point size = StaticContext.getCorrectedWindowSize(screenWidth, screenHeight);
            int correctedSX;
            int correctedSY;
            // Rotated frames swap the display sides so they line up with the frame axes.
            if (rotation == 90 || rotation == 270) {
                correctedSX = size.y;
                correctedSY = size.x;
            } else {
                correctedSX = size.x;
                correctedSY = size.y;
            }
            double wFactor = (double) correctedSX / screenWidth;
            double hFactor = (double) correctedSY / screenHeight;
            // The larger factor fills the display and crops the other axis. For example, a 640x480
            // frame on a 1920x1080 display after swapping gives factors 3 and 2.25. With scale 3
            // the height overflows by 360 and the box moves up by 180.
            double scale = Math.max(wFactor, hFactor);

            // Parte de la imagen escalada que queda fuera de la pantalla en cada eje
            double invisibleWidth = scale * screenWidth - correctedSX;
            double invisibleHeight = scale * screenHeight - correctedSY;
            Rect detectedRectTmp = new Rect();

            // Subtracting half the overflow treats the crop as centered on both sides.
            detectedRectTmp.left = (int) (rect.left * scale) - (int) (invisibleWidth / 2);
            detectedRectTmp.right = detectedRectTmp.left + (int) (rect.width() * scale);
            detectedRectTmp.top = (int) (rect.top * scale) - (int) (invisibleHeight / 2);
            detectedRectTmp.bottom = detectedRectTmp.top + (int) (rect.height() * scale);
            detectedRect = detectedRectTmp;

        } else {
            detectedRect = null;
        }

        return detectedRect;
    }

    /**
     * Computa la distancia en puntos entre dos puntos, y la transforma a un porcentaje dado un valor
     * dimensional de referencia.
     * @param p1 Punto 1 a comparar
     * @param p2 Punto 2 a comparar
     * @param screenSizeReference Cantidad máxima de puntos de la pantalla usada mayormente como ancho
     * @return Resultado de la comparación en porcentaje
     */
    private double computeDistanceBetweenPointsInScreenPercentage(Point p1, Point p2, int
            screenSizeReference) {
        // Euclidean distance as a percentage of the reference. For example, an offset of (90, 120)
        // is 150 px, about 13.9% of 1080.
        double distancePercentage = Math.sqrt((Math.pow(p1.x - p2.x, 2d)) + (Math.pow(p1.y - p2
                .y, 2d)));
        distancePercentage = (distancePercentage / screenSizeReference) * 100d;
        return distancePercentage;
    }

    /**
     * Computa el progreso y distancia al sujeto para informa cuál es la distancia desde que la cara
     * o el rectángulo fue detectado.
     */
    private void computePercentageAndNotify() {
        ValiDasConstants.TemplateProximity proximityVariable;
        // Detection progress outranks the far and not-centered counts. With 100 frames needed:
        // above 66 gives VERY_CLOSE, above 33 MIDDLE_DISTANCE, above 2 FAR. Below that, far or
        // not-centered counts above 30 give their hint.
        if (mNumberDetections > mFramesForPicture * FRAMES_FOR_PICTURE_VERY_CLOSE_MULTIPLIER) {
            proximityVariable = ValiDasConstants.TemplateProximity.VERY_CLOSE;
        } else if (mNumberDetections > mFramesForPicture *
                FRAMES_FOR_PICTURE_MIDDLE_DISTANCE_MULTIPLIER) {
            proximityVariable = ValiDasConstants.TemplateProximity.MIDDLE_DISTANCE;
        } else if (mNumberDetections > mFramesForPicture *
                FRAMES_FOR_PICTURE_FAR_MULTIPLIER) {
            proximityVariable = ValiDasConstants.TemplateProximity.FAR;
        } else if (mNumberFar > mFramesForPicture * FRAMES_FOR_PICTURE_EXTREMELY_FAR_MULTIPLIER) {
            proximityVariable = ValiDasConstants.TemplateProximity.EXTREMELY_FAR;
        } else if (mNumberNotCentered > mFramesForPicture *
                FRAMES_FOR_PICTURE_EXTREMELY_FAR_MULTIPLIER) {
            proximityVariable = ValiDasConstants.TemplateProximity.NOT_CENTERED;
        } else {
            proximityVariable = ValiDasConstants.TemplateProximity.NOT_FOUND;
        }
        mDelegate.templateDistance(proximityVariable);
    }

    /**
     * Verifica el porcentaje del primer rectángulo con respecto al segundo, y lo devuelve.
     * @param r1 Rectángulo para comparar
     * @param r2 Rectángulo escala para comparar
     * @return Área del primer rectángulo comparado e el segundo
     */
    private float computePercentageBetweenTwoRects(Rect r1, Rect r2) {
        // Area ratio in percent. For example, a 300x400 face on a 1080x1920 screen is about 5.8%.
        int base = r2.width()*r2.height();
        return (r1.width()*r1.height()*100f)/base;
    }

    /**
     * Inicializa la configuración para detectar las caras en la imagen.
     * @return Configuración del detector de objetos.
     */
    private CascadeConfig initDNObjectDetectorXMLConfig(int width, int height) {
        CascadeConfig ret = new CascadeConfig();

        try {
            ret.setScale(DETECT_OBJECTS_SCALE);

            ret.setNeighbours(NEIGHBOURS_INITIAL_VALUE);

            // Search sizes follow the frame. For example, 480x640 gives a minimum of 96x128 and a
            // maximum of 320x426.
            ret.setMinSizeHeight(height / MIN_SIZE_HEIGHT_DIVIDER);
            ret.setMinSizeWidth(width / MIN_SIZE_WIDTH_DIVIDER);
            ret.setMaxSizeHeight((int) (height / MAX_SIZE_HEIGHT_DIVIDER));
            ret.setMaxSizeWidth((int) (width / MAX_SIZE_WIDTH_DIVIDER));

            ret.setCascadePath(mCascadePath);

            ret.setXTransformationFactor(X_TRANSFORMATION_FACTOR);
            ret.setYTransformationFactor(Y_TRANSFORMATION_FACTOR);
            ret.setWidthTransformationFactor(WIDTH_TRANSFORMATION_FACTOR);
            ret.setHeightTranformationFactor(HEIGHT_TRANSFORMATION_FACTOR);
        } catch (Exception ex) {
        }

        return ret;
    }

    /**
     * Prepara el detector para detectar rostros con las configuraciones necesarias y relativas a la
     * cantidad de píxeles totales, para mantener una proporción sobre la cantidad total de puntos en
     * la imagen.
     * @param width Ancho total de píxeles
     * @param height Altura total de píxeles
     */
    private void prepareDetector(int width, int height) {
        // The detection count resets only when a detector is built from nothing, so releasing the
        // detector elsewhere restarts photo progress.
        if (mFaceDetector == null) {
            mNumberDetections = 0;
            mFaceDetector = new DNObjectDetectorXML(initDNObjectDetectorXMLConfig(width,
                    height));
        } else if ((((CascadeConfig) mFaceDetector.getConfig()).getMinSizeHeight()) != (height /
                MIN_SIZE_HEIGHT_DIVIDER)) {
            // The detector is rebuilt only when height / 5 differs from the stored minimum height;
            // a width change alone keeps the old sizes. The old detector is finished first.
            mFaceDetector.finish();
            mFaceDetector = new DNObjectDetectorXML(initDNObjectDetectorXMLConfig(width,
                    height));
        }
    }

    /**
     * Retorna para mostrar el rectángulo de las caras correctamente.
     * @param rect Rectángulo actual encontrado
     * @param width Ancho total de píxeles
     * @param height Altura total de píxeles
     * @param rotation Rotación de la imagen analizada
     * @return Rectángulo reescalado en base a ancho y alto
     */
    private Rect returnRectToShow(Rect rect, int width, int height, int rotation) {
        Rect ret;
        if (rect != null) {
            Point size = StaticContext.getCorrectedWindowSize(width, height);

            int correctedSX, correctedSY;
            if (rotation == 90 || rotation == 270) {
                correctedSX = size.y;
                correctedSY = size.x;
            } else {
                correctedSX = size.x;
                correctedSY = size.y;
            }
            // Unlike the video mapping, each axis scales on its own and no crop offset is applied.
            double wFactor = (double) correctedSX / width;
            double hFactor = (double) correctedSY / height;

            Rect detectedRectTmp = new Rect();
            detectedRectTmp.left = (int) (rect.left * wFactor);
            detectedRectTmp.right = detectedRectTmp.left + (int) (rect.width() * wFactor);
            detectedRectTmp.top = (int) (rect.top * hFactor);
            detectedRectTmp.bottom = detectedRectTmp.top + (int) (rect.height() * hFactor);
            ret = detectedRectTmp;
        } else {
            ret = null;
        }
        return ret;
    }

    /**
     * Busca las caras en el segmento de imagen y los resalta si corresponde.
     * @param image Imagen o frame encontrado.
     * @param width Ancho de la imagen.
     * @param height Altura de la imagen.
     * @return Rectángulo de la cara encontrada o nulo si no hay.
     */
    private Rect searchFace(Object image, int width, int height, int rotation) {
        Rect rectsToPaint = null;

        prepareDetector(width, height);

        List<Rect> faces = mFaceDetector.findObjects(image, width, height,
                rotation, DETECT_OBJECTS_SCALE, false);
        if ((faces != null) && (faces.size() > 0)) {
            // The detector's list is sorted in place.
            List<Rect> facesSorted = sortList(faces);
            rectsToPaint = facesSorted.get(0); // En este caso, por la defición de la función, la lista estará ordenada por área.
        }

        return rectsToPaint;
    }

    /**
     * Ordena una lista de caras.
     * @param list Lista con los rectángulos.
     */
    private List<Rect> sortList(List<Rect> list) {
        // Areas compare in descending order, so index 0 holds the largest detection. Ties keep
        // their order because the sort is stable.
        Collections.sort(list, new Comparator() {
            public int compareAreas(Rect e1, Rect e2) {
                int area1 = e1.width() * e1.height();
                int area2 = e2.width() * e2.height();
                return Integer.valueOf(area2).compareTo(area1);
            }

            @Override
            public int compare(Object o, Object t1) {
                return compareAreas((Rect) o, (Rect) t1);
            }
        });
        return list;
    }

    /**
     * Suma un frame encontrado en su orden.
     */
    private void addOneFace() {
        // Each accepted frame adds two, so the target is reached in half as many frames, e.g. 145
        // needed takes 73. After firing, the detection, far and not-centered counts all restart.
        mNumberDetections++;
        mNumberDetections++;
        if (mNumberDetections >= mFramesForPicture) {
            mNumberDetections = 0;
            mNumberNotCentered = 0;
            mNumberFar = 0;
            mDelegate.faceDetected();
        }
    }

    /**
     * Suma un frame no encontrado en su orden.
     */
    private void addOneVideo() {
        // A found face does not reset this count; subtractOneVideo only lowers it by one, so
        // scattered misses still add up. Reaching the limit fires faceLost and restarts the count.
        mNumberFramesWithoutFace++;
        if (mNumberFramesWithoutFace >= mFramesWithoutFaceForVideo) {
            mNumberFramesWithoutFace = 0;
            mDelegate.faceLost();
        }
    }

    /**
     * Quita un frame encontrado en su orden.
     */
    private void subtractOneFace() {
        // Removes two per frame, matching addOneFace, and never goes below zero.
        mNumberDetections--;
        mNumberDetections--;
        if (mNumberDetections < 0) {
            mNumberDetections = 0;
        }
    }

    /**
     * Quita un frame no encontrado en su orden.
     */
    private void subtractOneVideo() {
        mNumberFramesWithoutFace--;
        if (mNumberFramesWithoutFace < 0) {
            mNumberFramesWithoutFace = 0;
        }
    }

    /**
     * Analiza un bitmap en busca de rostros.
     * @param bitmap Imagen en formato bitmap en la que se quieren buscar rostros.
     * @return Rectángulo que contiene el rostro encontrado.
     */
    public Rect analyzeFacePhoto(Bitmap bitmap) {
        Rect rectangleRects;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The detector is dropped before and after, so its sizes match this bitmap and nothing
        // stays open. A later search builds a new one and restarts photo progress.
        if (mFaceDetector != null) {
            mFaceDetector.finish();
            mFaceDetector = null;
        }
        rectangleRects = searchFace(bitmap, width, height, 0);
        if (mFaceDetector != null) {
            mFaceDetector.finish();
            mFaceDetector = null;
        }
        return rectangleRects;
    }

    /**
     * Libera libs no gestioneables por el recolector de basura, o referencias no nulas.
     */
    public void free() {
        // Search calls reach the delegate without a null check, so the instance must not be
        // searched after this.
        if (mDelegate != null) {
            mDelegate = null;
        }
        if (mFaceDetector != null) {
            mFaceDetector.finish();
            mFaceDetector = null;
        }
    }

    /**
     * Busca una cara en una imagen para foto y actualiza el análisis de distancia y centrado.
     * @param image Imagen a analizar.
     * @param width Ancho de la imagen.
     * @param height Altura de la imagen.
     * @param rotation Rotación del frame frente a lo que ve el dispositivo, en grados.
     * @param performAnalysis Si debe realizar análisis de caras.
     * @param mode Modo de encuadre; "tight" exige una cara más grande.
     * @return Rectángulo de la cara a mostrar o nulo si no se encontró.
     */
    public Rect searchFacePhoto(byte[] image, int width, int height, int rotation,
                                    Boolean performAnalysis, String mode) {
        // performAnalysis is unboxed here, so it must not be null.
        if (performAnalysis) {
            FpsCalculator.measureFpsFiltered(ValiDasConstants.cameraType.FRONT_CAMERA);
            calculateFramesForPicture();
        }

        Rect rectsToPaint;
        // A null image under analysis clears the far and not-centered counts and lowers detection
        // progress, but sends no hint.
        if(image == null){
            if(performAnalysis) {
                mNumberFar = 0;
                mNumberNotCentered = 0;
                subtractOneFace();
            }
            return null;
        }

        rectsToPaint = searchFace(image, width, height, rotation);

        if (rectsToPaint != null) {
            Rect rectPaintFrontDisplay = checkTemplatesFoundPhoto(rectsToPaint, width, height);
            if (performAnalysis) {
                Point size = StaticContext.getCorrectedWindowSize(width, height);
                int correctedSX = size.x;
                int correctedSY = size.y;
                // The center uses portrait-ordered sizes, while the distance unit and the area
                // base use the size as returned.
                if (size.x > size.y) {
                    correctedSX = size.y;
                    correctedSY = size.x;
                }
                Point center = new Point(rectPaintFrontDisplay.centerX(), rectPaintFrontDisplay
                        .centerY());
                Point centerOfScreen = new Point(correctedSX / 2, correctedSY / 2);
                Rect screenRect = new Rect(0,0,size.x, size.y);
                float checkFilledPercentage = computePercentageBetweenTwoRects(rectPaintFrontDisplay, screenRect);
                double checkDistanceToCenter = computeDistanceBetweenPointsInScreenPercentage(centerOfScreen, center,
                        size.x);
                // mode is read only when a face is found under analysis, and it must then be
                // non-null. Tight mode uses the stricter minimum for this call only.
                int minimumFacePercentage = mMinimumFacePercentage;
                if (mode.equalsIgnoreCase("tight")) {
                    minimumFacePercentage = mMinimumFacePercentageTight;
                }
                // Centering is checked before size, so an off-center face never counts as far.
                // Each branch keeps the far and not-centered counts between 0 and the frames
                // needed.
                if (checkDistanceToCenter > mMaximumFaceDistanceToCenter) {
                    mNumberNotCentered++;
                    mNumberNotCentered = mNumberNotCentered > mFramesForPicture ? mFramesForPicture : mNumberNotCentered;
                    mNumberFar--;
                    mNumberFar = mNumberFar < 0 ? 0 : mNumberFar;
                    subtractOneFace();
                } else if (checkFilledPercentage < minimumFacePercentage) {
                    mNumberFar++;
                    mNumberFar = mNumberFar > mFramesForPicture ? mFramesForPicture : mNumberFar;
                    mNumberNotCentered--;
                    mNumberNotCentered = mNumberNotCentered < 0 ? 0 : mNumberNotCentered;
                    subtractOneFace();
                } else {
                    mNumberFar--;
                    mNumberNotCentered--;
                    mNumberFar = mNumberFar < 0 ? 0 : mNumberFar;
                    mNumberNotCentered = mNumberNotCentered < 0 ? 0 : mNumberNotCentered;
                    addOneFace();
                }
            }
        } else if (performAnalysis) {
            // With no face, detection progress drops by two, and the far and not-centered counts
            // drop by two each, floored at zero.
            subtractOneFace();
            mNumberFar = mNumberFar - 2;
            mNumberNotCentered = mNumberNotCentered - 2;
            mNumberFar = mNumberFar < 0 ? 0 : mNumberFar;
            mNumberNotCentered = mNumberNotCentered < 0 ? 0 : mNumberNotCentered;
        }
        // The returned box is scaled from the raw detection using rotation-aware sizes. The
        // portrait-mapped box above only feeds the checks.
        Rect computedRect = returnRectToShow(rectsToPaint, width, height, rotation);
        // A hint is sent for every non-null image, with or without analysis.
        computePercentageAndNotify();
        return computedRect;
    }

    /**
     * Busca una cara en un frame de video y cuenta los frames sin cara.
     * @param image Imagen o frame a analizar.
     * @param width Ancho de la imagen.
     * @param height Altura de la imagen.
     * @param rotation Rotación del frame frente a lo que ve el dispositivo, en grados.
     * @param performAnalysis Si debe realizar análisis de caras.
     * @return Rectángulo de la cara en pantalla o nulo si no se encontró.
     */
    public Rect searchFaceVideo(Object image, int width, int height, int rotation,
                                    Boolean performAnalysis){
        if (performAnalysis) {
            FpsCalculator.measureFpsFiltered(ValiDasConstants.cameraType.FRONT_CAMERA);
            calculateFramesWithoutFaceForVideo();
        }

        Rect rectDetected;
        // Detection uses the given rotation. int[] frames are then mapped as unrotated.
        rectDetected = searchFace(image, width, height, rotation);
        if (image instanceof int[]) {
            rotation = 0;
        }

        Rect rectDetectedActualPosition = null;

        if (rectDetected != null) {
            rectDetectedActualPosition = checkTemplatesFoundVideo(rectDetected, width, height,
                    rotation);
            // A found face lowers the lost-face count by one; a miss raises it.
            if (rectDetectedActualPosition != null) {
                if (performAnalysis) {
                    subtractOneVideo();
                }
            } else if (performAnalysis) {
                addOneVideo();
            }
        } else if (performAnalysis) {
            addOneVideo();
        }

        return rectDetectedActualPosition;
    }

    /**
     * Libera el detector de caras.
     */
    public void videoRecorded() {
        // A later search rebuilds the detector and restarts photo progress.
        if (mFaceDetector != null) {
            mFaceDetector.finish();
            mFaceDetector = null;
        }
    }
}
