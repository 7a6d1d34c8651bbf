package com.hp.ov.ui.ext.core.option;

import com.hp.ifc.types.AppOID;

/**
 * An object contained in a table listing applications and allowing configuration
 *
 */
public class ApplicationObject {

    private String m_name;
    private String m_initDir;
    private String m_initCommand;
    private String m_command;
    private String m_dir;
    private AppOID m_id;
    private boolean m_enabled;
    /**
     * Tracks edits since the last save, separately from whether values differ from their initial
     * ones.
     */
    private boolean m_changed = false;

    /**
     * Initializes a ApplicationObject object
     *
     * @param name display name
     * @param id database id
     * @param initCommand initial commandline for application
     * @param command current commandline for application
     * @param initDir initial directory for application
     * @param dir current directory for application
     * @param enabled enabled status of the application
     */
    public ApplicationObject(
        String name,
        AppOID id,
        String initCommand,
        String command,
        String initDir,
        String dir,
        boolean enabled) {
        m_name = name;
        m_id = id;
        m_initCommand = initCommand;
        m_initDir = initDir;
        m_command = command;
        m_dir = dir;
        m_enabled = enabled;
    }
    
    /**
    * Shallow clone method.
    * 
    * @return A shallow clone of the ApplicationObject.
    */
    public ApplicationObject cloneObject() {
        // The clone copies values, not the changed flag, so it always starts unchanged.
        return new ApplicationObject(m_name, m_id, m_initCommand, m_command, m_initDir, m_dir, m_enabled);
    }

    /**
     * set the objects values back to their initial values
     */
    public void reset() {
        m_command = m_initCommand; 
        m_dir = m_initDir;
        // Reset always re-enables and marks the object changed, even when nothing differed.
        m_enabled = true;
        m_changed = true;
    }
    
    /** {@inheritDoc} */
    public String toString() {
        return m_name;
    }
    
    /**
     * get a value for a specified field
     *
     * @param whichValue index of field to get (name, command, dir, enabled, id)
     * @return Object value of field
     */
     public Object getValue(int whichValue){
      // Indexes 0 to 4 match getValues; any other index yields null.
      switch (whichValue){
       case 0 : return m_name;
       case 1 : return m_command;
       case 2 : return m_dir;
       case 3 : return new Boolean(m_enabled);
       case 4 : return m_id;
       default : return null;
       }
     }

    /**
     * is this application customized from its default values
     *
     * @return whether the application has been customized
     */
    public boolean isCustomized() {
        // Needs non-null initial directory and command, or this throws (loading turns empty
        // fields into ""); being disabled alone counts as customized.
        if (!m_initDir.equals(m_dir)
            || !m_initCommand.equals(m_command)
            || !m_enabled)
            return true;
        else
            return false;
    }

    /**
     * is the application object different than the current saved version
     *
     * @return true if the application has changed
     */
    public boolean isChanged() {
        return m_changed;
    }

    /**
     * set the options back to unchanged
     */
    public void settingsSaved() {
        m_changed = false;
    }

    /**
     * set the command line for the object
     *
     * @param cmdline new command line
     */
    public void setCommand(String cmdline) {
        // The new command must not be null; setting the same value leaves the changed flag alone.
        if (!cmdline.equals(m_command))
            m_changed = true;
        m_command = cmdline;
    }

    /**
     * set the current directory for the application
     *
     * @param dir new current working directory
     */
    public void setDir(String dir) {
        // The new directory must not be null; setting the same value leaves the changed flag
        // alone.
        if (!dir.equals(m_dir))
            m_changed = true;
        m_dir = dir;
    }

    /**
     * set whether the application is enabled
     *
     * @param state new state : enabled (true) and disabled (false)
     */
    public void setEnabled(boolean state) {
        if (m_enabled != state)
            m_changed = true;
        m_enabled = state;
    }

    /**
     * get the database id of the application
     *
     * @return application id
     */
    public AppOID getID() {
        return m_id;
    }

    /**
     * get the display name of the application
     *
     * @return application name
     */
    public String getName() {
        return m_name;
    }

    /**
     * get the command line for the application
     *
     * @return command line
     */
    public String getCommand() {
        return m_command;
    }

    /**
     * get current working directory for the application
     *
     * @return current working directory
     */
    public String getDir() {
        return m_dir;
    }

    /**
     * get whether the application is enabled
     *
     * @return whether application is enabled
     */
    public boolean isEnabled() {
        return m_enabled;
    }
    
    /**
     * Return all UIValues
     *
     * @return UIValues
     */
	public Object[] getValues() {
		// Five slots, one per getValue index, so id is included even though the column names list
		// only four.
		Object data[] = new Object[5];
		for ( int i = 0; i < data.length; i++ )
		    data[i] = getValue( i );
		return data;
	}
}
