/*
 * Converts the image-processing library's document catalog into the SDK's VDDocument records.
 * getMap pulls every library document grouped by key and keeps those whose legacy numeric ID maps
 * to a known VDDocumentType. For each one it builds the record's group, travel size class, side
 * flags, enum, shortened name and ID. getDocumentWithID does the same conversion for one document
 * looked up by ID. No state is kept between calls, so each call rebuilds its result from the
 * library.
 */
package com.talbetro.vddocumentcapture.other;

import android.util.Log;

import com.talbetro.vdlibraryimageprocessing.ValiDasDocument;
import com.talbetro.vdlibraryimageprocessing.ValiDasDocumentsDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VDDocumentDB {

    //VALIDAS values
    private static final String ID3 = "ID3";
    /**
     * Library standard-type strings: ID3, ID2 and ID_AT_DL each select a travel class, and any
     * other type becomes TD1.
     */
    private static final String ID2 = "ID2";
    private static final String PASSPORT = "Passport";
    /**
     * Long type words in library names, which are replaced by the short SDK prefixes below.
     */
    private static final String ID_CARD = "IDCard";
    private static final String RESIDENCE_PERMIT = "ResidencePermit";
    private static final String DRIVING_LICENSE = "DrivingLicense";
    private static final String ID_AT_DL = "ID_AT_DL";
    private static final String ID1 = "ID1";

    //SDK values
    private static final String ID_CARD_PREFFIX = "ID";
    private static final String RESIDENCE_PERMIT_PREFFIX = "RP";
    private static final String DRIVING_LICENSE_PREFFIX = "DL";

    private static final String TAG = "VDDocumentDB";

    /**
     * Builds a new map on every call, and the caller owns the result.
     */
    public static Map<String, List<VDDocument>> getMap() {
        Map<String, List<VDDocument>> mDocumentMap = parseValiDasDocumentToVDDocumentMap(ValiDasDocumentsDB.getAllDocumentsByGroup());

        return mDocumentMap;
    }

    private static Map<String, List<VDDocument>> parseValiDasDocumentToVDDocumentMap(Map<String, List<ValiDasDocument>> validasDocumentsMap) {
        Map<String, List<VDDocument>> toReturn = new HashMap<>();
        List<VDDocument> documentList = null;
        VDDocument validasDocument = null;

        //Collects the valiDas documents not present in VDEnums
        String notPresentAtVDEnums = "";

        // One output list is built per library group, and the group key is copied unchanged.
        for (Map.Entry<String, List<ValiDasDocument>> item : validasDocumentsMap.entrySet()) {
            documentList = new ArrayList<>();

            for (ValiDasDocument document : item.getValue()) {
                // The legacy ID must parse as an int, or parseInt throws NumberFormatException.
                // Documents that map to VD_ERROR_DOCUMENT are skipped and logged.
                if (VDEnums.VDDocumentType.fromInt(Integer.parseInt(document.getLegacyID())) != VDEnums.VDDocumentType.VD_ERROR_DOCUMENT) {
                    validasDocument = new VDDocument();
                    VDGroup group = VDGroup.VDGroupWithIsoCode(document.getGroup().getID());

                    // An unknown ISO code yields an empty VDGroup instead of null, so every record
                    // has a group.
                    if (group == null) {
                        group = new VDGroup();
                    }

                    validasDocument.setGroup(group);

                    switch (document.getStandardType()) {
                        case ID3:
                            validasDocument.setDocumentType(VDEnums.VDDocumentTypeTravel.TD3);
                            break;
                        case ID2:
                            validasDocument.setDocumentType(VDEnums.VDDocumentTypeTravel.TD2);
                            break;
                        case ID_AT_DL:
                            validasDocument.setDocumentType(VDEnums.VDDocumentTypeTravel.TD_AT_DL);
                            break;
                        default:
                            validasDocument.setDocumentType(VDEnums.VDDocumentTypeTravel.TD1);
                            break;
                    }

                    validasDocument.setObverse(document.hasObverse());
                    validasDocument.setReverse(document.hasReverse());

                    validasDocument.setDocumentEnum(VDEnums.VDDocumentType.fromInt(Integer.parseInt(document.getLegacyID())));



                    String name = document.getName();
                    // replaceAll takes a regex, but these literals contain no special characters,
                    // so they act as plain text. For example, with group ID "ESP", "ESP
                    // DrivingLicense 2015" becomes "ESP DL 2015", and removing "ESP " then gives
                    // "DL 2015".
                    name = name.replaceAll(DRIVING_LICENSE, DRIVING_LICENSE_PREFFIX);
                    name = name.replaceAll(ID_CARD, ID_CARD_PREFFIX);
                    name = name.replaceAll(RESIDENCE_PERMIT, RESIDENCE_PERMIT_PREFFIX);


                    // Removes every occurrence of the group ID followed by a space, anywhere in
                    // the name, not only at its start.
                    name = name.replaceAll(document.getGroup().getID() + " ", "");


                    validasDocument.setName(name);

                    validasDocument.setID(document.getID());
                    documentList.add(validasDocument);
                } else {
                    Log.i(TAG, "Document " + document.getID() + " is not in VDEnums and it will not be included");
                    notPresentAtVDEnums += ("\n" + "VD_" + document.getID() + "(" + document.getLegacyID() + ") ///<" + document.getDescription());
                }
            }

            // Groups whose documents were all skipped are left out of the map rather than mapped
            // to an empty list.
            if (!documentList.isEmpty()) {
                toReturn.put(item.getKey(), documentList);
            }
        }

        if (!notPresentAtVDEnums.equalsIgnoreCase("")) {
        }

        return toReturn;
    }

    /**
     * Unlike getMap, this does not skip documents whose legacy ID maps to VD_ERROR_DOCUMENT, so
     * the returned record can carry that enum. It returns null when the library has no document
     * with the given ID.
     */
    public static VDDocument getDocumentWithID(String id) {
        VDDocument validasDocument = null;
        ValiDasDocument document = ValiDasDocumentsDB.getDocumentWithID(id);

        if (document != null) {
            validasDocument = new VDDocument();
            VDGroup group = VDGroup.VDGroupWithIsoCode(document.getGroup().getID());

            if (group == null) {
                group = new VDGroup();
            }

            validasDocument.setGroup(group);

            switch (document.getStandardType()) {
                case ID3:
                    validasDocument.setDocumentType(VDEnums.VDDocumentTypeTravel.TD3);
                    break;
                case ID2:
                    validasDocument.setDocumentType(VDEnums.VDDocumentTypeTravel.TD2);
                    break;
                case ID_AT_DL:
                    validasDocument.setDocumentType(VDEnums.VDDocumentTypeTravel.TD_AT_DL);
                    break;
                default:
                    validasDocument.setDocumentType(VDEnums.VDDocumentTypeTravel.TD1);
                    break;
            }

            validasDocument.setObverse(document.hasObverse());
            validasDocument.setReverse(document.hasReverse());

            validasDocument.setDocumentEnum(VDEnums.VDDocumentType.fromInt(Integer.parseInt(document.getLegacyID())));

            String name = document.getName();
            name = name.replaceAll(DRIVING_LICENSE, DRIVING_LICENSE_PREFFIX);
            name = name.replaceAll(ID_CARD, ID_CARD_PREFFIX);
            name = name.replaceAll(RESIDENCE_PERMIT, RESIDENCE_PERMIT_PREFFIX);
            name = name.replaceAll(document.getGroup().getID() + " ", "");
            validasDocument.setName(name);
            validasDocument.setID(document.getID());
        }

        return validasDocument;
    }
}
