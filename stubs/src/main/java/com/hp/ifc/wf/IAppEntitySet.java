/* Stand-in for the console host's data server: the live result of a find. */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.recordset.AppRecordset;

public interface IAppEntitySet {
    int INSERTED = 1;
    int DELETED = 2;
    int CHANGED = 4;

    AppRecordset getRecordset();

    AppEntityInfo getEntityInfo();

    AppAttributeSelection getAttributeSelection();

    AppOID[] getIdList();

    int getPrimaryKeyColumnNr();

    int getEntityCount();

    /** The entity type of the record with the id. */
    AppOID getEntity(AppOID id);

    IAppEntity open(AppOID id, boolean readOnly);

    IAppEntity open(AppOID id, AppAttributeSelection selection, boolean readOnly);

    void addEntitySetListener(IAppEntitySetListener listener);

    void removeEntitySetListener(IAppEntitySetListener listener);
}
