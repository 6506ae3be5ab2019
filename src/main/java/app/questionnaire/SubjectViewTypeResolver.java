/*
 * Picks the item binder class for each question row from its type code, for a MultiType adapter
 * that links one item class to several binders. The InputType codes are compared with
 * bean.getType() in a fixed order, and the first equal one decides the binder. Any unknown type
 * falls back to DefaultNullAdapter, so every question still gets a row. The one shared instance
 * holds no state.
 */
package app.questionnaire;

import app.common.event.InputType;

import app.ui.list.DefaultNullAdapter;
import app.ui.list.InputMultipleAdapter;
import app.ui.list.InputSingleView;
import app.ui.list.RadioImageView;
import app.ui.list.RadioTextView;
import app.ui.list.SubjectAdapter;
import app.ui.list.SubjectCheckboxAdapter;
import app.ui.list.SubjectFileUploadAdapter;
import app.ui.list.SubjectSingleAdapter;

import com.jd.jt2.app.bean.SubjectBean;

public final class SubjectViewTypeResolver implements me.drakeet.multitype.ClassLinker {
    public static final SubjectViewTypeResolver INSTANCE = new SubjectViewTypeResolver();
    @Override
    public Class index(int i, Object o) {
        // Every item must be a SubjectBean; any other item type fails with ClassCastException.
        SubjectBean bean = (SubjectBean) o;
        Class clazz;
        if(InputType.RADIO_TEXT.getType() == bean.getType()) {
            clazz = RadioTextView.class;
        }
        else if(InputType.CHECKBOX_TEXT.getType() == bean.getType()) {
            clazz = SubjectCheckboxAdapter.class;
        }
        else if(InputType.RADIO_IMAGE.getType() == bean.getType()) {
            clazz = RadioImageView.class;
        }
        else if(InputType.CHECKBOX_IMAGE.getType() == bean.getType()) {
            clazz = SubjectAdapter.class;
        }
        else if(InputType.INPUT_SINGLE.getType() == bean.getType()) {
            clazz = InputSingleView.class;
        }
        else if(InputType.INPUT_MULTIPLE.getType() == bean.getType()) {
            clazz = InputMultipleAdapter.class;
        }
        else if(InputType.SELECT_SINGLE.getType() == bean.getType()) {
            clazz = SubjectSingleAdapter.class;
        }
        else if(InputType.FILE_UPLOAD.getType()==bean.getType()) {
            clazz = SubjectFileUploadAdapter.class;
        }
        else {
            clazz = DefaultNullAdapter.class;
        }
        return clazz;
    }
}
