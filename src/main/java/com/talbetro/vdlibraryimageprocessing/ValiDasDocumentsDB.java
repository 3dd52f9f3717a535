/*
 * Turns two bundled JSON descriptors, opened through ResourceManager, into static lookup tables of
 * documents and groups, and into per-document detector configurations for a chosen face and
 * capture type. A document is exposed only when its id appears in both files. The client
 * descriptor supplies template drawable names and the pass-alone flag, and the general descriptor
 * supplies metadata, group and standard size. Building documents looks groups up through
 * getGroupWithID, which builds the group tables on demand before any document is placed. The
 * tables are created on first use, while getConfigurationsForIDs rereads the client descriptor on
 * every call.
 */
package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the tables are process-wide shared state, filled when a getter first
 * finds its map null and not rebuilt afterwards.
 */
public class ValiDasDocumentsDB {

    /**
     * Selects whether getConfigurationsForIDs reads the plain or the video_ variant of the two
     * minimum-size divisor keys; no other key depends on it.
     */
    public enum CaptureType{
        DOCUMENT,VIDEO
    }
    /**
     * Selects the obverse or reverse word appended to every per-face configuration key, e.g.
     * temp_obverse or xml_reverse.
     */
    public enum CaptureFace{
        OBVERSE,REVERSE
    }

    private static final String TAG = "ValiDasDocumentsDB";
    private static final String CLIENT_JSON_NAME = "DocumentDescriptorClient.json";
    private static final String GENERAL_JSON_NAME = "DocumentDescriptor.json";
    private static final String AVAILABLE_DOCUMENTS = "available_documents";
    private static final String DRAWABLES = "drawables";
    private static final String IMAGE_TYPES = "image_types";
    private static final String GROUPS = "groups";
    private static final String ID  = "id";
    private static final String LEGACY_ID = "legacy_id";
    private static final String LEGACY_GROUP_ID = "legacy_group_id";
    private static final String NAME = "name";
    private static final String STANDARD_TYPE = "standard_type";
    private static final String MUST_BE_PASSED_ALONE = "must_be_passed_alone";
    private static final String PROPERTIES = "properties";
    private static final String YEAR = "year";
    private static final String LANGUAGE = "language";
    private static final String TYPE = "type";
    private static final String COUNTRY = "country";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String DESCRIPTION = "description";
    private static final String SHORT_DESCRIPTION = "short_description";
    private static final String AVAILABLE_GROUPS = "available_groups";
    /**
     * Keys ending in an underscore are prefixes: getConfigurationsForIDs appends the face word, so
     * min_score_ becomes min_score_obverse for the front.
     */
    private static final String MIN_SCORE = "min_score_";
    private static final String TEMP = "temp_";
    private static final String SCALE = "scale_";
    private static final String NEIGHBOURS = "neighbours_";
    private static final String DIVISOR_HEIGHT = "min_size_divisor_height_";
    /**
     * Inserted between a divisor prefix and the face word for VIDEO capture only, giving for
     * example min_size_divisor_height_video_reverse.
     */
    private static final String VIDEO_SUFFIX = "video_";
    private static final String DIVISOR_WIDTH = "min_size_divisor_width_";
    private static final String RANGE_PYR = "range_pyr_";
    private static final String PYR_FACTOR = "pyr_factor_";
    private static final String GRAY = "gray_";
    private static final String FACTOR_ROI = "factor_roi_";
    private static final String MIN_FACTOR_IMG_TEMPL = "min_factor_img_templ_";
    private static final String TH_AREA = "th_area_";
    private static final String PREV_MARGIN = "prev_margin_";
    private static final String X_TRANSFORM_FACTOR_XML = "x_transform_factor_xml_";
    private static final String Y_TRANSFORM_FACTOR_XML = "y_transform_factor_xml_";
    private static final String HEIGHT_TRANSFORM_FACTOR_XML = "height_transform_factor_xml_";
    private static final String WIDTH_TRANSFORM_FACTOR_XML = "width_transform_factor_xml_";
    private static final String HEIGHT_TRANSFORM_FACTOR_TEMPL = "height_transform_factor_templ_";
    private static final String WIDTH_TRANSFORM_FACTOR_TEMPL = "width_transform_factor_templ_";
    private static final String Y_TRANSFORM_FACTOR_TEMPL = "y_transform_factor_templ_";
    private static final String X_TRANSFORM_FACTOR_TEMPL = "x_transform_factor_templ_";
    private static final String XML = "xml_";
    private static final String OBVERSE = "obverse";
    private static final String REVERSE = "reverse";
    private static final String CONFIG = "config";
    private static final String TEMPLATE_OBVERSE = "template_obverse";
    private static final String TEMPLATE_REVERSE = "template_reverse";
    private static final String DEFAULT_CONFIG = "default_config";
    /**
     * Id of the placeholder group given to documents whose group is not in available_groups, and
     * also the key of their shared list in the by-group map.
     */
    private static final String NOT_GROUPABLE_DOCUMET = "Not groupable document";
    private static final String MEXICO_IFE_2013 = "IFE2013";
    private static final String MEXICO_IFE_E = "IFEE";
    private static final String AT_IDCARD_2010 = "AT_IDCard_2010";
    private static final String AT_IDCARD_2002 = "AT_IDCard_2002";
    private static final String OTHER = "Other";
    private static final String PASSPORT = "Passport";
    private static final String IDCARD_TYPE= "IDCard";
    private static final String OTHERS_ID = "XX_XX_XXXX";
    /**
     * Text parsed in place of neighbours (integer) and of scale or min score (double) when a
     * document has no cascade xml or no template.
     */
    private static final String DUMMY_INT = "1";
    private static final String DUMMY_DOUBLE = "1.1";
    private static final String STANDARD_DOCUMENT_SIZES = "standard_document_sizes";

    /**
     * Document tables keyed by id and by legacy id; both hold the same ValiDasDocument objects and
     * are replaced together by generateDocumentsMap.
     */
    private static Map<String,ValiDasDocument> mDocumentsMapWithIDKeys;
    private static Map<String,ValiDasDocument> mDocumentsMapWithLegacyIDKeys;
    /**
     * Group tables from available_groups, keyed by id and by legacy id, filled together by
     * generateGroupsMap.
     */
    private static Map<String,ValiDasGroup>	   mGroupsMapWithIDKeys;
    private static Map<String,ValiDasGroup>	   mGroupsMapWithLegacyIDKeys;
    /**
     * Standard size name mapped to width divided by height; created eagerly and only ever added
     * to.
     */
    private static Map<String, Float> mDocumentProportions = new HashMap<String,Float>();
    /**
     * Group id mapped to the documents in that group, with special keys for non-groupable
     * documents and for the passport.
     */
    private static Map<String, List<ValiDasDocument>> mGeneralMapWithGroupIDKeys;

    /**
     * Returns a copy of one that also holds the paired twin of each listed IFE2013/IFEE or
     * AT_IDCard_2002/AT_IDCard_2010 id, but only when that twin is in other. For example one =
     * [IFE2013], other = [IFEE, Passport] gives [IFE2013, IFEE]; with other = [Passport] the copy
     * is unchanged. Ids in one are matched ignoring case, while the contains checks compare
     * exactly.
     */
    public static List<String> addSimilarDocuments(List<String> one, CaptureFace face, List<String> other)
    {
        List<String> result = new ArrayList<>(one);
        // Iterating the input rather than result lets result grow inside the loop without a
        // ConcurrentModificationException, and means added twins are not examined again.
        Iterator<String> it = one.iterator();
        while(it.hasNext())
        {
            String str = it.next();
            if(str.equalsIgnoreCase(MEXICO_IFE_2013))
            {
                // The result check stops a twin from being added twice when both ids of a pair are
                // already present or the input lists an id twice.
                if(!result.contains(MEXICO_IFE_E) && other.contains(MEXICO_IFE_E))
                {
                    result.add(MEXICO_IFE_E);
                }
            }
            else if(str.equalsIgnoreCase(MEXICO_IFE_E))
            {
                if(!result.contains(MEXICO_IFE_2013) && other.contains(MEXICO_IFE_2013))
                {
                    result.add(MEXICO_IFE_2013);
                }
            }
            else if(str.equalsIgnoreCase(AT_IDCARD_2002))
            {
                if(!result.contains(AT_IDCARD_2010) && other.contains(AT_IDCARD_2010))
                {
                    result.add(AT_IDCARD_2010);
                }
            }
            else if(str.equalsIgnoreCase(AT_IDCARD_2010))
            {
                if(!result.contains(AT_IDCARD_2002) && other.contains(AT_IDCARD_2002))
                {
                    result.add(AT_IDCARD_2002);
                }
            }
        }

        return result;
    }

    /**
     * Runs in two passes: the client descriptor first fills a temporary id-to-document map with
     * drawables and the alone flag, then each general entry whose id is in that map becomes a full
     * ValiDasDocument stored in the id, legacy-id and by-group tables. The tables are assigned
     * before parsing, so a failure part way leaves them non-null and partly filled, and the lazy
     * getters will not retry.
     */
    private static void generateDocumentsMap() {
        mDocumentsMapWithIDKeys = new HashMap<String,ValiDasDocument>();
        mDocumentsMapWithLegacyIDKeys = new HashMap<String,ValiDasDocument>();
        mGeneralMapWithGroupIDKeys = new HashMap<String, List<ValiDasDocument>>();

        //Documents from the _client JSON
        Map<String, ValiDasDocument> temporalMapWithIDKeys = new HashMap<>();
        try
        {
            // If the client descriptor cannot be read or parsed, the catch leaves the temporary
            // map empty or partly filled, and the general pass below then skips every missing id.
            JSONObject obj = new JSONObject(loadJSONFromAsset(CLIENT_JSON_NAME));
            JSONArray m_jArry = obj.getJSONArray(AVAILABLE_DOCUMENTS);
            for (int i = 0; i < m_jArry.length(); i++)
            {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String id = jo_inside.getString(ID);

                ValiDasDocument document = new ValiDasDocument();

                try
                {
                    String must_be_passed_alone = jo_inside.getString(MUST_BE_PASSED_ALONE);
                    // Only the text yes, in any case, turns the flag on; any other value, or a
                    // missing key caught below, leaves it false.
                    if(must_be_passed_alone.equalsIgnoreCase("yes"))
                    {
                        document.setMustBePassedAlone(true);
                    }
                    else
                    {
                        document.setMustBePassedAlone(false);
                    }
                }
                catch (Exception e)
                {
                    document.setMustBePassedAlone(false);
                }
                try
                {
                    // A missing drawables object is logged and the document is still kept; each
                    // template name is read in its own try so one missing face does not drop the
                    // other.
                    JSONObject jo_drawables = jo_inside.getJSONObject(DRAWABLES);
                    try
                    {
                        String templateDrawableObverse = jo_drawables.getString(TEMPLATE_OBVERSE);
                        document.setTemplateDrawableObverse(templateDrawableObverse);
                    }
                    catch (Exception e)
                    {
                        Log.e(TAG,e.toString());
                    }
                    try
                    {
                        String templateDrawableReverse = jo_drawables.getString(TEMPLATE_REVERSE);
                        document.setTemplateDrawableReverse(templateDrawableReverse);
                    }
                    catch (Exception e)
                    {
                        Log.e(TAG,e.toString());
                    }
                }
                catch (Exception e)
                {
                    Log.e(TAG,"No drawables for document "+id+" or an error occurred: "+e.getMessage());
                }

                // A repeated id replaces the earlier client entry.
                temporalMapWithIDKeys.put(id,document);
            }
        }
        catch (Exception e)
        {
            Log.e("ValiDasDocumentsDB","Client JSON error generating documents map");
        }
        //Documents from General JSON
        try
        {
            String jsonString = loadJSONFromAsset(GENERAL_JSON_NAME);
            JSONObject obj = new JSONObject(jsonString);
            try
            {
                // Optional section: a JSONException here is logged, sizes not yet read get no
                // ratio, and the rest of the descriptor is still processed.
                JSONObject jsonStandardSizes = obj.getJSONObject(STANDARD_DOCUMENT_SIZES);
                Iterator<?> standard_keys = jsonStandardSizes.keys();

                while( standard_keys.hasNext() )
                {
                    String key = (String)standard_keys.next();
                    JSONObject innerJSON = jsonStandardSizes.getJSONObject(key);

                    float width = Float.parseFloat(innerJSON.getString(WIDTH));
                    float height = Float.parseFloat(innerJSON.getString(HEIGHT));
                    // Stored as width over height, e.g. width 3 and height 2 give 1.5; a later key
                    // with the same name replaces it.
                    mDocumentProportions.put(key,width/height);

                }
            }
            catch (JSONException e)
            {
                Log.e("ValiDasDocumentsDB",e.toString());
            }
            JSONArray m_jArry = obj.getJSONArray(AVAILABLE_DOCUMENTS);
            for (int i = 0; i < m_jArry.length(); i++)
            {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String id;
                String legacy_id;
                try
                {
                    id = jo_inside.getString(ID);
                    // Ids absent from the client descriptor are skipped before legacy_id is read,
                    // so the client file decides which documents exist.
                    ValiDasDocument mainConfigurationDocument = temporalMapWithIDKeys.get(id);
                    if(mainConfigurationDocument == null)
                    {
                        Log.i("ValiDasDocumentsDB","Client JSON doesn't contain document "+id+" and it will not be available");
                        continue;
                    }
                    // Both id and legacy_id are required; without either the entry is logged and
                    // skipped.
                    legacy_id = jo_inside.getString(LEGACY_ID);
                }
                catch (Exception e)
                {
                    Log.e("ValiDasDocumentsDB","General JSON error document has not ID or Legacy_ID: "+e.getMessage());
                    continue;
                }

                // Unlike the optional fields below, properties is read outside any local try, so
                // an entry without it throws to the outer catch and ends the pass, keeping the
                // documents already stored.
                JSONObject jo_properties = jo_inside.getJSONObject(PROPERTIES);

                String idGroup = "";
                try
                {
                    JSONArray groups = jo_inside.getJSONArray(GROUPS);
                    // Only the first listed group is used; a missing or empty groups array leaves
                    // idGroup empty.
                    idGroup = groups.getString(0);
                }
                catch (Exception e)
                {
                    Log.i("ValiDasDocumentsDB","General JSON error, document "+id+" doesn't have group");
                }

                // The first call here builds the group tables if they are still null, so groups
                // are ready before any document is placed.
                ValiDasGroup group = ValiDasDocumentsDB.getGroupWithID(idGroup);
                if(group == null)
                {
                    // Fallback group built per document: its id is the non-groupable marker and
                    // its legacy id is the document's own legacy id, so each such document carries
                    // its own group object.
                    group = new ValiDasGroup(NOT_GROUPABLE_DOCUMET,legacy_id,"");
                    Log.i("ValiDasDocumentsDB","group for document "+id+" is not in available_groups");
                }
                String shortDescription = "";
                try
                {
                    shortDescription = jo_inside.getString(SHORT_DESCRIPTION);
                }
                catch (Exception e)
                {
                    Log.i("ValiDasDocumentsDB","Document "+id+" has no short description");
                }
                String description = "";
                try
                {
                    description = jo_inside.getString(DESCRIPTION);
                }
                catch (Exception e)
                {
                    Log.i("ValiDasDocumentsDB","Document "+id+" has no description");
                }

                String standardSize = "";
                try
                {
                    standardSize = jo_inside.getString(STANDARD_TYPE);
                }
                catch (Exception e)
                {
                    Log.i("ValiDasDocumentsDB","Document "+id+" has not standard type in General JSON");
                }

                // Set from image_types ignoring case; other entries are ignored, and a missing
                // array leaves both faces false.
                Boolean obverse = false;
                Boolean reverse = false;
                try
                {
                    JSONArray imageArray = jo_inside.getJSONArray(IMAGE_TYPES);
                    for(int j=0;j<imageArray.length();j++)
                    {
                        if(imageArray.getString(j).equalsIgnoreCase(OBVERSE))
                            obverse = true;
                        else if(imageArray.getString(j).equalsIgnoreCase(REVERSE))
                            reverse = true;
                    }
                }
                catch (Exception e)
                {
                    Log.e("ValiDasDocumentsDB","General JSNON error with the image types of document "+id+" error: "+e.getMessage());
                }

                String country = "";
                String language = "";
                // Defaults used when properties lacks the key: type becomes IDCard and year falls
                // back to the document id.
                String type = IDCARD_TYPE;
                String year = id;
                try
                {
                    country = jo_properties.getString(COUNTRY);
                }
                catch (Exception e)
                {
                    Log.i("ValiDasDocumentsDB","Document "+id+" has not Country in General JSON");
                }
                try
                {
                    language = jo_properties.getString(LANGUAGE);
                }
                catch (Exception e)
                {
                    Log.i("ValiDasDocumentsDB","Document "+id+" has not Language in General JSON");
                }
                try
                {
                    type = jo_properties.getString(TYPE);
                }
                catch (Exception e)
                {
                    Log.e("ValiDasDocumentsDB","Document "+id+" has not type in General JSON");
                }
                try
                {
                    year = jo_properties.getString(YEAR);
                }
                catch (Exception e)
                {
                    Log.e("ValiDasDocumentsDB","Document "+id+" has not year in General JSON");
                }

                ValiDasDocument document = new ValiDasDocument(id,legacy_id,group,country,shortDescription,description,standardSize,obverse,reverse,language,type,year);
                // The ratio is looked up by standard_type; a type with no entry in
                // standard_document_sizes finds no ratio.
                document.setProportion(mDocumentProportions.get(standardSize));
                ValiDasDocument mainConfigurationDocument = temporalMapWithIDKeys.get(id);
                if(mainConfigurationDocument != null)
                {
                    // Copies the client-only fields onto the general document; the earlier skip
                    // guarantees a client entry exists for this id.
                    document.setTemplateDrawableObverse(temporalMapWithIDKeys.get(id).getTemplateDrawableObverse());
                    document.setTemplateDrawableReverse(temporalMapWithIDKeys.get(id).getTemplateDrawableReverse());
                    document.setMustBePassedAlone(temporalMapWithIDKeys.get(id).mustBePassedAlone());
                }
                // A repeated id or legacy id replaces the earlier document in that table, while
                // the grouped lists below keep both.
                mDocumentsMapWithIDKeys.put(id,document);
                mDocumentsMapWithLegacyIDKeys.put(legacy_id,document);
                // Branch order matters: the non-groupable check runs before the passport check, so
                // a Passport entry whose group is not found lands in the non-groupable list.
                if(document.getGroup().getID().equalsIgnoreCase(NOT_GROUPABLE_DOCUMET))
                {
                    List<ValiDasDocument> list = mGeneralMapWithGroupIDKeys.get(NOT_GROUPABLE_DOCUMET);
                    if(list == null)
                    {
                        list = new ArrayList<>();
                        list.add(document);
                        mGeneralMapWithGroupIDKeys.put(NOT_GROUPABLE_DOCUMET,list);
                    }
                    else
                    {
                        list.add(document);
                    }
                }
                else if(document.getID().equalsIgnoreCase(PASSPORT))
                {
                    // The passport, matched ignoring case, gets a fresh one-element list under the
                    // Passport key, replacing any earlier list rather than appending, and is not
                    // added under its own group id.
                    List<ValiDasDocument> list = new ArrayList<>();
                    list.add(document);
                    mGeneralMapWithGroupIDKeys.put(PASSPORT,list);
                }
                else
                {
                    // Every other document is appended to the list of its group id, creating the
                    // list on first use, so lists keep descriptor order.
                    List<ValiDasDocument> list = mGeneralMapWithGroupIDKeys.get(document.getGroup().getID());
                    if(list == null)
                    {
                        list = new ArrayList<>();
                        list.add(document);
                        mGeneralMapWithGroupIDKeys.put(document.getGroup().getID(),list);
                    }
                    else
                    {
                        list.add(document);
                    }
                }

            }

        }
        catch (JSONException e)
        {
            // Only JSONException is caught here; documents stored before the failure remain in the
            // tables.
            e.printStackTrace();
            Log.d(TAG,"General JSON error generating documents map: "+e.getMessage());
        }


    }

    /**
     * Reads available_groups from the general descriptor into both group tables, loading and
     * parsing the file on its own. The tables are assigned before parsing, so a failure leaves
     * them non-null and they are not rebuilt.
     */
    private static void generateGroupsMap() {
        mGroupsMapWithIDKeys = new HashMap<String,ValiDasGroup>();
        mGroupsMapWithLegacyIDKeys = new HashMap<String,ValiDasGroup>();
        try
        {
            JSONObject obj = new JSONObject(loadJSONFromAsset(GENERAL_JSON_NAME));
            JSONArray m_jArry = obj.getJSONArray(AVAILABLE_GROUPS);
            for (int i = 0; i < m_jArry.length(); i++)
            {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String id = "";
                String legacyID = "";
                String description = "";
                try
                {
                    // id and legacy group id share one try, so if id is missing neither is read
                    // and the group is stored under empty keys; if only legacy_group_id is missing
                    // the id is kept and the legacy key is empty.
                    id = jo_inside.getString(ID);
                    legacyID = jo_inside.getString(LEGACY_GROUP_ID);
                }
                catch (Exception e)
                {
                    Log.e("ValiDasDocumentsDB","General JSON error in available groups: "+e.getMessage());
                }
                try
                {
                    description = jo_inside.getString(DESCRIPTION);
                }
                catch (Exception e)
                {
                    Log.i("ValiDasDocumentsDB","group "+id+" has no description");
                }

                // Each entry is stored in both tables; a repeated id or legacy id replaces the
                // earlier group in that table.
                ValiDasGroup group = new ValiDasGroup(id,legacyID,description);
                mGroupsMapWithIDKeys.put(id,group);
                mGroupsMapWithLegacyIDKeys.put(legacyID,group);
            }
        }
        catch (JSONException e)
        {
            Log.e("ValiDasDocumentsDB","General JSON error generating groups map: "+e.getMessage());
        }


    }

    /**
     * Builds the document tables on first use and returns the shared map object itself, so changes
     * a caller makes to it or its lists are seen by every later caller.
     */
    public static Map<String,List<ValiDasDocument>> getAllDocumentsByGroup()
    {
        if(mGeneralMapWithGroupIDKeys == null)
            generateDocumentsMap();

        return mGeneralMapWithGroupIDKeys;
    }

    /**
     * Rereads the client descriptor on each call and returns a configuration for every entry whose
     * id is in ids, keyed by id. Per-face values come from the entry's config object and fall back
     * to default_config; when both lack a value, or a value does not parse, the exception is
     * caught and the configuration is still stored with whatever setters already ran. Requested
     * ids not in the client descriptor get no entry.
     */
    public static Map<String, ValiDasDocumentDetectorBaseConfig> getConfigurationsForIDs(List<String> ids, @NonNull ValiDasDocumentsDB.CaptureFace face, @NonNull ValiDasDocumentsDB.CaptureType capture)
    {
        Map<String,ValiDasDocumentDetectorBaseConfig> configurations = new HashMap<>();

        try
        {
            JSONObject obj = new JSONObject(loadJSONFromAsset(CLIENT_JSON_NAME));
            JSONArray m_jArry = obj.getJSONArray(AVAILABLE_DOCUMENTS);
            // default_config is required: without it the outer catch returns an empty map.
            JSONObject defaultConfig = obj.getJSONObject(DEFAULT_CONFIG);
            for (int i = 0; i < m_jArry.length(); i++)
            {

                JSONObject jo_inside = m_jArry.getJSONObject(i);
                // An entry without id throws to the outer catch, which ends the loop and returns
                // only the configurations built so far.
                String id = jo_inside.getString(ID);

                // List.contains compares exactly, so requested ids must match the descriptor's
                // case.
                if(!ids.contains(id))
                    continue;

                ValiDasDocumentDetectorBaseConfig configuration = new ValiDasDocumentDetectorBaseConfig();

                // Kept as text and parsed at the end; a value left empty here fails to parse and
                // sends the document to the catch below.
                String neighbours = "";
                String neighbours_suffix = "";
                String scale = "";
                String scale_suffix = "";
                String templMinScore = "";
                // The three suffix strings stay empty, so the keys read are prefix plus face word,
                // e.g. scale_obverse, neighbours_obverse and min_score_obverse.
                String templMinScore_suffix = "";

                try
                {
                    // A missing config object throws at once and the document is stored with an
                    // unfilled configuration.
                    JSONObject jo_config = jo_inside.getJSONObject(CONFIG);
                    String templTemp_suffix = "";
                    switch (face)
                    {
                        case OBVERSE:
                            templTemp_suffix = OBVERSE;
                            break;
                        case REVERSE:
                            templTemp_suffix = REVERSE;
                            break;
                    }

                    Bitmap template = null;
                    try
                    {
                        // The template name is turned into a bitmap through ResourceManager; if
                        // the name or the load fails, min score takes the placeholder 1.1 and no
                        // template image is set.
                        String templName = jo_config.getString(TEMP + templTemp_suffix);
                        template = ResourceManager.loadBitmap(templName);
                        try
                        {
                            // When the template loads but min score is missing, templMinScore
                            // stays empty and the later parse throws.
                            templMinScore = jo_config.getString(MIN_SCORE + templMinScore_suffix + templTemp_suffix);
                        }
                        catch (Exception e)
                        {
                            Log.e(TAG,"A template min score should be set in document "+id+" or and error ocurred: "+e.getMessage());
                        }
                    }
                    catch (Exception e)
                    {
                        Log.e(TAG,"Exception retrieving the template: "+e.toString());
                        templMinScore = DUMMY_DOUBLE;
                        template = null;
                    }

                    String xmlName;
                    try
                    {
                        // Cascade detection is optional like the template: without an xml name,
                        // scale and neighbours take the placeholders 1.1 and 1 and the cascade
                        // path is null. If xml exists, scale and neighbours must both be given, or
                        // the later parse fails.
                        xmlName = jo_config.getString(XML + templTemp_suffix);
                        try
                        {
                            scale = jo_config.getString(SCALE + scale_suffix + templTemp_suffix);
                            neighbours = jo_config.getString(NEIGHBOURS + neighbours_suffix + templTemp_suffix);
                        }
                        catch (Exception e)
                        {
                            Log.e(TAG,"Neighbours and scale should be set for xml detection in document "+id);
                        }
                    }
                    catch (Exception e)
                    {
                        Log.e(TAG,"Exception retrieving the xml: "+e.toString());
                        scale = DUMMY_DOUBLE;
                        neighbours = DUMMY_INT;
                        xmlName = null;
                    }

                    // Only the two minimum-size divisors have a video variant; for DOCUMENT and
                    // face REVERSE the key is min_size_divisor_width_reverse, for VIDEO it is
                    // min_size_divisor_width_video_reverse.
                    String suffixCheckRatio = "";
                    switch(capture)
                    {
                        case VIDEO:
                            suffixCheckRatio = VIDEO_SUFFIX;
                            break;
                        default:
                            break;
                    }
                    String minsizeD_height;
                    try
                    {
                        minsizeD_height = jo_config.getString(DIVISOR_HEIGHT + suffixCheckRatio + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        // Falls back to default_config under the same key; if that is missing too,
                        // getString throws a JSONException that the enclosing catch handles.
                        minsizeD_height = defaultConfig.getString(DIVISOR_HEIGHT + suffixCheckRatio + templTemp_suffix);
                    }
                    String minsizeD_width;
                    try
                    {
                        minsizeD_width = jo_config.getString(DIVISOR_WIDTH + suffixCheckRatio + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        minsizeD_width = defaultConfig.getString(DIVISOR_WIDTH + suffixCheckRatio + templTemp_suffix);
                    }
                    String rangePyr;
                    try
                    {
                        // The remaining parameters follow the same pattern: the document's own
                        // value first, then default_config under the same key, with no video
                        // variant.
                        rangePyr = jo_config.getString(RANGE_PYR + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        rangePyr = defaultConfig.getString(RANGE_PYR + templTemp_suffix);
                    }
                    String pyrFactor;
                    try
                    {
                        pyrFactor = jo_config.getString(PYR_FACTOR + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        pyrFactor = defaultConfig.getString(PYR_FACTOR + templTemp_suffix);
                    }
                    String gray;
                    try
                    {
                        gray = jo_config.getString(GRAY + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        gray = defaultConfig.getString(GRAY + templTemp_suffix);
                    }
                    String factorRoi;
                    try
                    {
                        factorRoi = jo_config.getString(FACTOR_ROI + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        factorRoi = defaultConfig.getString(FACTOR_ROI + templTemp_suffix);
                    }
                    String minFactorImg;
                    try
                    {
                        minFactorImg = jo_config.getString(MIN_FACTOR_IMG_TEMPL + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        minFactorImg = defaultConfig.getString(MIN_FACTOR_IMG_TEMPL + templTemp_suffix);
                    }
                    String thArea;
                    try
                    {
                        thArea = jo_config.getString(TH_AREA + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        thArea = defaultConfig.getString(TH_AREA + templTemp_suffix);
                    }
                    String prevMargin;
                    try
                    {
                        prevMargin = jo_config.getString(PREV_MARGIN + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        prevMargin = defaultConfig.getString(PREV_MARGIN + templTemp_suffix);
                    }
                    String tfx;
                    try
                    {
                        tfx = jo_config.getString(X_TRANSFORM_FACTOR_XML + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        tfx = defaultConfig.getString(X_TRANSFORM_FACTOR_XML + templTemp_suffix);
                    }
                    String tfy;
                    try
                    {
                        tfy = jo_config.getString(Y_TRANSFORM_FACTOR_XML + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        tfy = defaultConfig.getString(Y_TRANSFORM_FACTOR_XML + templTemp_suffix);
                    }

                    String tfw;
                    try
                    {
                        tfw = jo_config.getString(WIDTH_TRANSFORM_FACTOR_XML + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        tfw = defaultConfig.getString(WIDTH_TRANSFORM_FACTOR_XML + templTemp_suffix);
                    }

                    String tfh;
                    try
                    {
                        tfh = jo_config.getString(HEIGHT_TRANSFORM_FACTOR_XML + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        tfh = defaultConfig.getString(HEIGHT_TRANSFORM_FACTOR_XML + templTemp_suffix);
                    }

                    String tfx_pyr;
                    try
                    {
                        tfx_pyr = jo_config.getString(X_TRANSFORM_FACTOR_TEMPL + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        tfx_pyr = defaultConfig.getString(X_TRANSFORM_FACTOR_TEMPL + templTemp_suffix);
                    }

                    String tfy_pyr;
                    try
                    {
                        tfy_pyr = jo_config.getString(Y_TRANSFORM_FACTOR_TEMPL + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        tfy_pyr = defaultConfig.getString(Y_TRANSFORM_FACTOR_TEMPL + templTemp_suffix);
                    }

                    String tfw_pyr;
                    try
                    {
                        tfw_pyr = jo_config.getString(WIDTH_TRANSFORM_FACTOR_TEMPL + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        tfw_pyr = defaultConfig.getString(WIDTH_TRANSFORM_FACTOR_TEMPL + templTemp_suffix);
                    }

                    String tfh_pyr;
                    try
                    {
                        tfh_pyr = jo_config.getString(HEIGHT_TRANSFORM_FACTOR_TEMPL + templTemp_suffix);
                    }
                    catch (Exception e)
                    {
                        tfh_pyr = defaultConfig.getString(HEIGHT_TRANSFORM_FACTOR_TEMPL + templTemp_suffix);
                    }

                    // Parsing happens only after every value is gathered; a parse failure part way
                    // leaves the earlier setters applied and the later ones not called, and the
                    // catch still stores this configuration.
                    configuration.setCascadePath(xmlName == null ? null : ResourceManager.getResourcePath(xmlName));
                    // Values parsed with Integer.parseInt must be whole numbers, e.g. 3; text such
                    // as 3.0 throws NumberFormatException.
                    configuration.setNeighbours(Integer.parseInt(neighbours));
                    configuration.setScale(Double.parseDouble(scale));
                    configuration.setMinSizeDivisorHeight(Double.parseDouble(minsizeD_height));
                    configuration.setMinSizeDivisorWidth(Double.parseDouble(minsizeD_width));
                    configuration.setTemplateImage(template);
                    configuration.setMinScore(Double.parseDouble(templMinScore));
                    configuration.setRangePyr(Integer.parseInt(rangePyr));
                    configuration.setPyrFactor(Double.parseDouble(pyrFactor));
                    configuration.setGray(Integer.parseInt(gray));
                    configuration.setFactorROI(Double.parseDouble(factorRoi));
                    configuration.setMinFactorImgTempl(Double.parseDouble(minFactorImg));
                    configuration.setThArea(Integer.parseInt(thArea));
                    configuration.setPrevMargin(Integer.parseInt(prevMargin));
                    configuration.setXTransformationFactor(Double.parseDouble(tfx));
                    configuration.setXTransformationFactorPyramid(Double.parseDouble(tfx_pyr));
                    configuration.setYTransformationFactor(Double.parseDouble(tfy));
                    configuration.setYTransformationFactorPyramid(Double.parseDouble(tfy_pyr));
                    configuration.setWidthTransformationFactor(Double.parseDouble(tfw));
                    configuration.setWidthTransformationFactorPyramid(Double.parseDouble(tfw_pyr));
                    configuration.setHeightTranformationFactor(Double.parseDouble(tfh));
                    configuration.setHeightTranformationFactorPyramid(Double.parseDouble(tfh_pyr));

                    configurations.put(id,configuration);

                }
                catch (Exception e)
                {
                    Log.d(TAG,"Document "+id+" can not be classified or there is been an error: "+e.getMessage());
                    // The configuration object is stored even on failure, so callers receive an
                    // entry for each matched id whether or not it was fully filled.
                    configurations.put(id,configuration);

                }

            }

        }
        catch (JSONException e)
        {
            Log.e(TAG,"JSON Client error generating configurations: "+e.getMessage());

        }
        return configurations;
    }



    /**
     * Builds the document tables on first use and returns the document for an exact id, or null
     * when it is unknown or was skipped because the client descriptor lacks it.
     */
    public static ValiDasDocument getDocumentWithID(String id)
    {
        if(mDocumentsMapWithIDKeys == null)
            generateDocumentsMap();

        return mDocumentsMapWithIDKeys.get(id);
    }

    /**
     * Same as the id lookup but keyed by legacy_id; the legacy table is built in the same pass as
     * the id table.
     */
    public static ValiDasDocument getDocumentWithLegacyID(String legacyID)
    {
        if(mDocumentsMapWithLegacyIDKeys == null)
            generateDocumentsMap();

        return mDocumentsMapWithLegacyIDKeys.get(legacyID);
    }

    /**
     * Returns the group for an exact id or null; generateDocumentsMap relies on this null to fall
     * back to the non-groupable placeholder.
     */
    public static ValiDasGroup getGroupWithID(String id)
    {
        if(mGroupsMapWithIDKeys == null)
            generateGroupsMap();

        return mGroupsMapWithIDKeys.get(id);
    }

    /**
     * Legacy-id counterpart of getGroupWithID, built in the same pass.
     */
    public static ValiDasGroup getGroupWithLegacyID(String legacyID)
    {
        if(mGroupsMapWithLegacyIDKeys == null)
            generateGroupsMap();

        return mGroupsMapWithLegacyIDKeys.get(legacyID);
    }

    /**
     * Reads the whole named stream from ResourceManager and decodes it as UTF-8, returning null
     * after logging when opening or reading throws IOException or NullPointerException.
     */
    private static String loadJSONFromAsset(String fileName) {
        String json = "";
        String logMessage = "";
        boolean jsonDidError = false;

        try
        {
            // A null stream from ResourceManager fails at is.available() and ends in the
            // NullPointerException branch.
            InputStream is = ResourceManager.openJsonStream(fileName);

            int size = 0;
            try {
                // The buffer is sized from available() and filled by a single read; if available()
                // throws, size stays 0 and the buffer is empty.
                size = is.available();
            } catch (IOException e) {
                e.printStackTrace();
            }

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");


        }
        catch (IOException ex)
        {
            jsonDidError = true;
            logMessage = ex.toString();

        }
        catch (NullPointerException ex)
        {
            jsonDidError = true;
            logMessage = ex.toString();
        }

        if(jsonDidError)
        {
            Log.e(TAG,logMessage);
            json = null;
        }
        return json;

    }

    /**
     * Builds both table sets eagerly so later lookups skip parsing; if the document pass reached a
     * group lookup, the group tables already exist and the second check skips them.
     */
    public static void start()
    {
        if(mDocumentsMapWithIDKeys == null)
            generateDocumentsMap();

        if(mGroupsMapWithIDKeys == null)
            generateGroupsMap();
    }
}
