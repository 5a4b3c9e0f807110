/*
 * Binds one ChecklistObject to the detail layout by copying its done flag, info, planCost, isCost,
 * name and linkString into a checkbox and five edit texts. The constructor collects the layout's
 * views into fields by slot index. A bitmask of dirty flags records pending work:
 * setChecklistObject and invalidateAll set flags and request a rebind, and executeBindings reads
 * and clears them before writing to the views. Data goes only from the object to the views;
 * nothing here reads user edits back. The static inflate and bind methods build instances, and
 * bind first checks the root view's tag.
 */
package eu.prilelin.meineparty.databinding;

import android.view.View;

import eu.prilelin.meineparty.R;

public class ActivityDetailChecklistObjectBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets no include information.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expression, mapped to slots 7 to 17; slots 0 to 6 hold the
     * views that carry bindings and are found by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelTyp, 7);
        sViewsWithIds.put(R.id.type_spinner, 8);
        sViewsWithIds.put(R.id.labelInfoDetail, 9);
        sViewsWithIds.put(R.id.labelKostenPlanDetail, 10);
        sViewsWithIds.put(R.id.labelKostenIstDetail, 11);
        sViewsWithIds.put(R.id.labelDokumenteDetail, 12);
        sViewsWithIds.put(R.id.documentImageContainer, 13);
        sViewsWithIds.put(R.id.captureImageButton, 14);
        sViewsWithIds.put(R.id.loadingDocumentsTextView, 15);
        sViewsWithIds.put(R.id.documentImages, 16);
        sViewsWithIds.put(R.id.labelLinksDetail, 17);
    }
    // views
    public final android.widget.TextView captureImageButton;
    public final android.widget.CheckBox checkboxDetail;
    public final android.widget.LinearLayout documentImageContainer;
    public final android.widget.LinearLayout documentImages;
    public final android.widget.EditText editTextInfoDetail;
    public final android.widget.EditText editTextKostenIstDetail;
    public final android.widget.EditText editTextKostenPlanDetail;
    public final android.widget.EditText editTextLinksDetail;
    public final android.widget.EditText editTextNameArtikelDetail;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.TextView labelDokumenteDetail;
    public final android.widget.TextView labelInfoDetail;
    public final android.widget.TextView labelKostenIstDetail;
    public final android.widget.TextView labelKostenPlanDetail;
    public final android.widget.TextView labelLinksDetail;
    public final android.widget.TextView labelTyp;
    public final android.widget.TextView loadingDocumentsTextView;
    public final android.widget.Spinner typeSpinner;
    // variables
    private eu.prilelin.meineparty.ChecklistObject mChecklistObject;

    /**
     * mapBindings fills an 18-slot array (slots 0 to 17), so each cast index below has to match
     * the slot given in sViewsWithIds or the binding tag. The bound views have their lookup tags
     * cleared after mapping. invalidateAll at the end schedules the first binding pass.
     */
    public ActivityDetailChecklistObjectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.captureImageButton = (android.widget.TextView) bindings[14];
        this.checkboxDetail = (android.widget.CheckBox) bindings[1];
        this.checkboxDetail.setTag(null);
        this.documentImageContainer = (android.widget.LinearLayout) bindings[13];
        this.documentImages = (android.widget.LinearLayout) bindings[16];
        this.editTextInfoDetail = (android.widget.EditText) bindings[3];
        this.editTextInfoDetail.setTag(null);
        this.editTextKostenIstDetail = (android.widget.EditText) bindings[5];
        this.editTextKostenIstDetail.setTag(null);
        this.editTextKostenPlanDetail = (android.widget.EditText) bindings[4];
        this.editTextKostenPlanDetail.setTag(null);
        this.editTextLinksDetail = (android.widget.EditText) bindings[6];
        this.editTextLinksDetail.setTag(null);
        this.editTextNameArtikelDetail = (android.widget.EditText) bindings[2];
        this.editTextNameArtikelDetail.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.labelDokumenteDetail = (android.widget.TextView) bindings[12];
        this.labelInfoDetail = (android.widget.TextView) bindings[9];
        this.labelKostenIstDetail = (android.widget.TextView) bindings[11];
        this.labelKostenPlanDetail = (android.widget.TextView) bindings[10];
        this.labelLinksDetail = (android.widget.TextView) bindings[17];
        this.labelTyp = (android.widget.TextView) bindings[7];
        this.loadingDocumentsTextView = (android.widget.TextView) bindings[15];
        this.typeSpinner = (android.widget.Spinner) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly flag 1, the invalidate-all flag, replacing any other pending bits,
                // and executeBindings handles it like a new object.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining flag bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setChecklistObject((eu.prilelin.meineparty.ChecklistObject) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is assigned before flag 0x1 is set under the lock, so a later executeBindings sees
     * the new object.
     */
    public void setChecklistObject(eu.prilelin.meineparty.ChecklistObject checklistObject) {
        mChecklistObject = checklistObject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public eu.prilelin.meineparty.ChecklistObject getChecklistObject() {
        return mChecklistObject;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checklistObjectDone = null;
        java.lang.String checklistObjectInfo = null;
        boolean checklistObjectDoneJavaLangBooleanFalse = false;
        java.lang.String checklistObjectPlanCost = null;
        eu.prilelin.meineparty.ChecklistObject checklistObject = mChecklistObject;
        java.lang.String checklistObjectIsCost = null;
        java.lang.String checklistObjectName = null;
        java.lang.String checklistObjectLinkString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object every text stays null and the done value stays null.
                if (checklistObject != null) {
                    // read checklistObject.done
                    checklistObjectDone = checklistObject.getDone();
                    // read checklistObject.info
                    checklistObjectInfo = checklistObject.getInfo();
                    // read checklistObject.planCost
                    checklistObjectPlanCost = checklistObject.getPlanCost();
                    // read checklistObject.isCost
                    checklistObjectIsCost = checklistObject.getIsCost();
                    // read checklistObject.name
                    checklistObjectName = checklistObject.getName();
                    // read checklistObject.linkString
                    checklistObjectLinkString = checklistObject.getLinkString();
                }


                // read android.databinding.DynamicUtil.safeUnbox(checklistObject.done)
                checklistObjectDoneJavaLangBooleanFalse = android.databinding.DynamicUtil.safeUnbox(checklistObjectDone);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxDetail, checklistObjectDoneJavaLangBooleanFalse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextInfoDetail, checklistObjectInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextKostenIstDetail, checklistObjectIsCost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextKostenPlanDetail, checklistObjectPlanCost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextLinksDetail, checklistObjectLinkString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextNameArtikelDetail, checklistObjectName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checklistObject
        flag 1 (0x2L): null
      flag mapping end*/
    public static ActivityDetailChecklistObjectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // This overload and the other short ones fill in the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailChecklistObjectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns its binding.
        return android.databinding.DataBindingUtil.<ActivityDetailChecklistObjectBinding>inflate(inflater, eu.prilelin.meineparty.R.layout.activity_detail_checklist_object, root, attachToRoot, bindingComponent);
    }
    public static ActivityDetailChecklistObjectBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailChecklistObjectBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the new root view.
        return bind(inflater.inflate(eu.prilelin.meineparty.R.layout.activity_detail_checklist_object, null, false), bindingComponent);
    }
    public static ActivityDetailChecklistObjectBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailChecklistObjectBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout is accepted; any other view causes a RuntimeException
        // that names its tag.
        if (!"layout/activity_detail_checklist_object_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailChecklistObjectBinding(bindingComponent, view);
    }
}
