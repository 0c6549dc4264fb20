package com.dalvazo.gismapper.adapter;

import android.content.Context;

import com.dalvazo.gismapper.model.ModelLanguage;
import com.dalvazo.gismapper.utility.GISMapperConstants;

import java.util.List;

/**
 * Lists the languages; a tap stores the language name and the chosen row is checked.
 */
public class RecyclerViewLanguage extends UnitCoordinatesAdapter {

    public RecyclerViewLanguage(Context context, List<ModelLanguage> modelLanguageList, String dialogType) {
        super(context, GISMapperConstants.SELECTED_LANGUAGE_NAME);
        for (ModelLanguage modelLanguage : modelLanguageList)
            names.add(modelLanguage.getName());
    }
}
