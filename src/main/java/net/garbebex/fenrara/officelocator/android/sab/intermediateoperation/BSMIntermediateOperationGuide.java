/*
 * Base for per-operation guides that turn data into setup maps, first for a native operation and
 * afterwards for an H5 view. Subclasses supply the three abstract builders and share the final
 * helper below.
 */
package net.garbebex.fenrara.officelocator.android.sab.intermediateoperation;

import java.util.HashMap;
import java.util.Map;

import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;

import net.garbebex.fenrara.officelocator.android.sab.ui.html.model.OperationDataParametersModel;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BSMIntermediateOperationGuide {

    public abstract Map<String,Object>buildSetupH5Map(String modelJSON, Object result);

    public abstract JSONObject buildSetupH5Map(Object result);

    public abstract Map<String,Object>buildSetupNativeMap(String modelNative);

    public final Map<String,Object> buildSetupH5Map(String url,Map<String,Object> model){
        JSONObject modelJson = new JSONObject();

        try {
            // If url is not valid JSON, the exception is printed, model is not copied, and an
            // empty object is used. Otherwise each model entry overwrites any parsed key of the
            // same name.
            modelJson = new JSONObject(url);
            for (String key:model.keySet()){
                modelJson.put(key,model.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OperationDataParametersModel operationDataParametersModel = new OperationDataParametersModel();
        operationDataParametersModel.setModelJson(modelJson.toString());
        Map<String,Object> setupH5 = new HashMap<>();
        setupH5.put(ZipPatcher.decodeKey("", (short) (RandomMixer.nextValue() ^ 0xffff8596)), operationDataParametersModel);
        return  setupH5;
    }

}
