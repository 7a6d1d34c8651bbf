package com.hp.ov.ui.ext.core.option;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.util.IApplyController;

import java.util.Vector;

/**
 * The options class for baseConsole application options.
 *
 */
public class ApplicationOptions {
    
    /** command column used for application appearance*/
    private final static String COMMAND = "command";
    
    /** directory column used for application appearance */
    private final static String DIRECTORY = "dir";
    
    /** Required seperator */
    private final static String SEPERATOR = "F"; 
    
    /** enabled column used for application appearance */
    private final static String ENABLED = "enabled";
    
    /** The application objects */
    private static ApplicationObject[] m_appObjects = null;
    
    /** The apply controller */
    protected IApplyController m_controller = null;
        
    /** The applications table columns*/
    private final static String[] m_valueNames = {"Application", "Command line", "Start in", "Enabled"};
        
    /**
    * set the controller for this interface
    *
    * @param controller controller
    */
    public void setController(IApplyController controller) {
       m_controller = controller; 
    }
    
    /**
    * apply the changed applications by marking each of them saved
    */
    public void apply() {
        // The cache is static, so it is guarded by the class lock that cancel holds too.
        synchronized (ApplicationOptions.class) {
            if ( m_appObjects != null ){
                for (int i = 0; i < m_appObjects.length; i++) {
                    if (m_appObjects[i].isChanged()) {m_appObjects[i].settingsSaved();}
                }    
            }
        }
    }
    
    /**
    * discard the cached application objects
    */
    public static synchronized void cancel() {
        // Clearing the cache makes the next getApplications reload from the database.
        m_appObjects = null;
    }

    public Object[] getValueNames() {
        return m_valueNames;
    }
    
    /**
     * get a specified application
     *
     * @param id of application database id
     * @return ApplicationObject the application
     */
    public static ApplicationObject getApplication(AppOID id) {
        // Callers receive a clone, so edits to it do not touch the cached array; null if no id
        // matches.
        ApplicationObject[] apps = getApplications();
        for (int i = 0; i < apps.length; i++)
            if (apps[i].getID().equals(id))
                return apps[i].cloneObject();
        return null; 
    }
    
    /**
     * get all the applications from the database
     *
     * @return all application objects
     */
    public static synchronized ApplicationObject[] getApplications() {
        // The array is loaded lazily once and shared by all callers until cancel clears it.
        if ( m_appObjects == null ){
            m_appObjects = new ApplicationOptions().loadApplicationObjects(); 
        }
        return m_appObjects;
    }
    
    /**
     * load the application objects from the connection framework
     *
     * @return ApplicationObject the array of all applications
     */
     private ApplicationObject[] loadApplicationObjects() {
       Vector v = new Vector();
       AppEntityHome appHome = Framework.getConsole().getSession().getEntityHome(415961L);
       AppAttributeSelection attrKeys = new AppAttributeSelection();
       attrKeys.putValue(21L);
       attrKeys.putValue(415979L);
       attrKeys.putValue(415969L);
       attrKeys.putValue(415980L);
       // The four requested attributes arrive in the order read below: id, name, command,
       // directory.
       AppRecordset appRset = appHome.find(attrKeys, null, true, false).getRecordset();
       if( appRset != null && appRset.getRecordCount() > 0 ) {
         appRset.moveFirst();
         AppField fields[] = appRset.getFields();
         AppField idField = fields[0];
         AppField nameField = fields[1];
         AppField runCmdField = fields[2];
         AppField runDirField = fields[3];
         while(!appRset.getEOF()) {
           // The numeric id is turned into its decimal string to build the AppOID.
           String id = idField.getLong() + "";
           String runCmd = getStringHandleNull(runCmdField.getString());
           String runDir = getStringHandleNull(runDirField.getString());
           // Initial and current values start equal and enabled, so a freshly loaded object is
           // neither customized nor changed.
           v.add(new ApplicationObject(nameField.getString(), new AppOID(id), runCmd, runCmd, runDir, runDir , true));
           appRset.moveNext();         
         }
       }
       return (ApplicationObject[])v.toArray(new ApplicationObject[0]);
     }
          
    /**
     * use the string value of a field, or return a "" if the value is null
     *
     * @param str string to handle
     * @return non null string
     */
    private static String getStringHandleNull(String str) {
        // Maps null to the empty string so callers can compare without null checks.
        if (str == null)
            return "";
        return str;
    }      

  public void setEnabled( boolean enabled ) {}

  public boolean isEnabled() { return true; }

  public void setReadOnly( boolean readOnly ) {}

  public boolean isReadOnly() { return false; }
}
