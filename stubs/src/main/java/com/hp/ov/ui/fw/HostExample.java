/*
 * Stand-in for the console host: the start. It builds a web console over a small object model
 * and records, loads the cartridge by the class name that its cartridge info records, and shows
 * each kind of view as the host would.
 */
package com.hp.ov.ui.fw;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.forms.AppPageAttributeInfo;
import com.hp.ifc.rep.views.AppChartViewInfo;
import com.hp.ifc.rep.views.AppExplorerViewInfo;
import com.hp.ifc.rep.views.AppExplorerViewLeaf;
import com.hp.ifc.rep.views.AppFieldInfo;
import com.hp.ifc.rep.views.AppTableViewInfo;
import com.hp.ifc.rep.views.AppTreeViewInfo;
import com.hp.ifc.rep.views.AppViewInfo;
import com.hp.ifc.rep.views.AppViews;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.portal.security.ActiveRole;
import com.hp.ov.ui.IWebConsole;
import com.hp.ov.ui.UIExtensionInfo;
import com.hp.ov.ui.WebConsole;
import com.hp.ov.ui.cartridge.AbstractCartridge;
import com.hp.ov.ui.chart.OVChart;
import com.hp.ov.ui.component.IWebComponent;
import com.hp.ov.ui.ext.core.field.CoreFieldProviderInfo;
import com.hp.ov.ui.ext.core.option.ApplicationObject;
import com.hp.ov.ui.ext.core.option.ApplicationOptions;
import com.hp.ov.ui.ext.core.view.explorer.WebExplorerView;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IWebView;

import com.klg.jclass.chart.data.JCDefaultDataSource;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.GregorianCalendar;

public class HostExample {
    /** The class that describes the cartridge; the host reads it from the cartridge's manifest. */
    public static final String CARTRIDGE_INFO = "com.hp.ov.ui.ext.core.UICoreCartridgeInfo";

    public static final long CATEGORY = 1000, CATEGORY_NAME = 1001, CATEGORY_PARENT = 1002, CATEGORY_ICON = 1003;
    public static final long INCIDENT = 2000, TITLE = 2001, INCIDENT_CATEGORY = 2002, STATUS = 2003,
            PRIORITY = 2004, OPENED = 2005, DESCRIPTION = 2006, NOTES = 2007, EFFORT = 2008;
    public static final long NOTE = 3000, NOTE_TEXT = 3001, NOTE_INCIDENT = 3002;
    public static final long SERVICE = 4000, SERVICE_NAME = 4001, SERVICE_PARENTS = 4002;
    public static final long SERVICE_LINK = 5000, LINK_CHILD = 5001, LINK_PARENT = 5002;
    public static final long APPLICATION = 415961, APPLICATION_NAME = 415979, COMMAND = 415969, DIRECTORY = 415980;

    public static final AppOID INCIDENT_TABLE = new AppOID(9001), NOTE_TABLE = new AppOID(9002),
            CATEGORY_TABLE = new AppOID(9003), CATEGORY_TREE = new AppOID(9004), SERVICE_TREE = new AppOID(9005),
            TREE_EXPLORER = new AppOID(9006), VIEW_EXPLORER = new AppOID(9007), COUNT_CHART = new AppOID(9008),
            SERIES_CHART = new AppOID(9009), TWO_Y_CHART = new AppOID(9010);

    /** Builds the console and its records, sets it going and loads the cartridge into it. */
    public static WebConsole start() throws Exception {
        WebConsole console = new WebConsole(new AppSession());
        buildModel(console.getSession());
        console.setMaxTableStringDataLength(30);
        Framework.setConsole(console);

        UIExtensionInfo cartridgeInfo = (UIExtensionInfo) Class.forName(CARTRIDGE_INFO).newInstance();
        AbstractCartridge cartridge = (AbstractCartridge) cartridgeInfo.createImplementationInstance(IWebConsole.class);
        cartridge.initProviders(console);
        cartridge.init(new Framework());
        return console;
    }

    private static AppAttributeInfo attribute(AppEntityInfo entity, long id, String name, Class type, AppEntityInfo to) {
        AppAttributeInfo attribute = entity.addAttribute(new AppAttributeInfo(id, name, type));
        attribute.setEntityToInfo(to);
        return attribute;
    }

    private static void buildModel(AppSession session) {
        AppEntityInfo category = new AppEntityInfo(CATEGORY, "Category");
        attribute(category, CATEGORY_NAME, "Name", String.class, null);
        attribute(category, CATEGORY_PARENT, "Parent", AppOID.class, category);
        attribute(category, CATEGORY_ICON, "Icon", String.class, null);
        category.setDefaultShowAttributeID(new AppOID(CATEGORY_NAME));
        category.setParentAttributeID(new AppOID(CATEGORY_PARENT));
        category.setIconAttributeID(new AppOID(CATEGORY_ICON));
        category.setIconName("Category");

        AppEntityInfo incident = new AppEntityInfo(INCIDENT, "Incident");
        attribute(incident, TITLE, "Title", String.class, null).setUIClass(javax.swing.JTextField.class);
        attribute(incident, INCIDENT_CATEGORY, "Category", AppOID.class, category);
        attribute(incident, STATUS, "Status", String.class, null);
        attribute(incident, PRIORITY, "Priority", Double.class, null);
        attribute(incident, OPENED, "Opened", java.util.Date.class, null);
        attribute(incident, DESCRIPTION, "Description", String.class, null);
        attribute(incident, EFFORT, "Effort", Double.class, null);
        incident.setDefaultShowAttributeID(new AppOID(TITLE));
        incident.setIconName("Incident");

        AppEntityInfo note = new AppEntityInfo(NOTE, "Note");
        attribute(note, NOTE_TEXT, "Text", String.class, null);
        attribute(note, NOTE_INCIDENT, "Incident", AppOID.class, incident);
        note.setDefaultShowAttributeID(new AppOID(NOTE_TEXT));
        attribute(incident, NOTES, "Notes", AppOID.class, note).setRelationToParent(new AppOID(NOTE_INCIDENT));

        AppEntityInfo service = new AppEntityInfo(SERVICE, "Service");
        AppEntityInfo link = new AppEntityInfo(SERVICE_LINK, "Service link");
        attribute(service, SERVICE_NAME, "Name", String.class, null);
        AppAttributeInfo parents = attribute(service, SERVICE_PARENTS, "Parents", AppOID.class, link);
        parents.setSystemType(372965378L);
        parents.setRelationToParent(new AppOID(LINK_CHILD));
        service.setDefaultShowAttributeID(new AppOID(SERVICE_NAME));
        service.setParentAttributeID(new AppOID(SERVICE_PARENTS));
        attribute(link, LINK_CHILD, "Child", AppOID.class, service).setSystemType(372965377L);
        attribute(link, LINK_PARENT, "Parent", AppOID.class, service).setSystemType(372965377L);

        AppEntityInfo application = new AppEntityInfo(APPLICATION, "Application");
        attribute(application, APPLICATION_NAME, "Name", String.class, null);
        attribute(application, COMMAND, "Command", String.class, null);
        attribute(application, DIRECTORY, "Directory", String.class, null);

        AppEntityHome categories = session.getEntityHome(CATEGORY);
        categories.add(21, 101, CATEGORY_NAME, "Hardware");
        categories.add(21, 102, CATEGORY_NAME, "Software");
        categories.add(21, 103, CATEGORY_NAME, "Disk", CATEGORY_PARENT, 101, CATEGORY_ICON, "HardDisk");
        categories.add(21, 104, CATEGORY_NAME, "Applications", CATEGORY_PARENT, 102);

        AppEntityHome incidents = session.getEntityHome(INCIDENT);
        incidents.add(21, 201, TITLE, "Disk full", INCIDENT_CATEGORY, 103, STATUS, "Open", PRIORITY, 1,
                OPENED, date(2026, 11, 2), EFFORT, 3, DESCRIPTION, "The data disk of the build server is full again");
        incidents.add(21, 202, TITLE, "Mail client crash", INCIDENT_CATEGORY, 104, STATUS, "Open", PRIORITY, 2,
                OPENED, date(2026, 11, 5), EFFORT, 5, DESCRIPTION, "Crashes on start");
        incidents.add(21, 203, TITLE, "Printer offline", INCIDENT_CATEGORY, 101, STATUS, "Closed", PRIORITY, 3,
                OPENED, date(2026, 10, 28), EFFORT, 1, DESCRIPTION, "Cable");
        incidents.add(21, 204, TITLE, "Password reset", STATUS, "Closed", PRIORITY, 3,
                OPENED, date(2026, 11, 9), EFFORT, 0.5, DESCRIPTION, "Done by phone");
        incidents.add(21, 205, TITLE, "Slow VPN", STATUS, "Open", PRIORITY, 2,
                OPENED, date(2026, 11, 10), EFFORT, 2, DESCRIPTION, "Evenings only");

        AppEntityHome notes = session.getEntityHome(NOTE);
        notes.add(21, 301, NOTE_TEXT, "Old logs removed", NOTE_INCIDENT, 201);
        notes.add(21, 302, NOTE_TEXT, "Disk ordered", NOTE_INCIDENT, 201);
        notes.add(21, 303, NOTE_TEXT, "Reinstalled", NOTE_INCIDENT, 202);

        AppEntityHome services = session.getEntityHome(SERVICE);
        services.add(21, 401, SERVICE_NAME, "Email");
        services.add(21, 402, SERVICE_NAME, "Web");
        services.add(21, 403, SERVICE_NAME, "Mail server");
        services.add(21, 404, SERVICE_NAME, "Printing");
        session.getEntityHome(SERVICE_LINK).add(21, 501, LINK_CHILD, 403, LINK_PARENT, 401);
        session.getEntityHome(SERVICE_LINK).add(21, 502, LINK_CHILD, 403, LINK_PARENT, 402);

        AppEntityHome applications = session.getEntityHome(APPLICATION);
        applications.add(21, 601, APPLICATION_NAME, "Editor", COMMAND, "edit", DIRECTORY, "/tmp");
        applications.add(21, 602, APPLICATION_NAME, "Terminal", COMMAND, "term", DIRECTORY, "/home");

        AppTableViewInfo incidentTable = view(new AppTableViewInfo(incident.getID(), INCIDENT_TABLE), "Incidents",
                TITLE, INCIDENT_CATEGORY, STATUS, PRIORITY, OPENED, DESCRIPTION);
        incidentTable.setSortKeys(new AppFieldInfo(1, TITLE));
        incidentTable.setGroups(new AppFieldInfo(1, STATUS));
        view(new AppTableViewInfo(note.getID(), NOTE_TABLE), "Notes", NOTE_TEXT);
        view(new AppTableViewInfo(category.getID(), CATEGORY_TABLE), "Categories", CATEGORY_NAME);
        view(new AppTreeViewInfo(category.getID(), CATEGORY_TREE), "Category tree", CATEGORY_NAME);
        view(new AppTreeViewInfo(service.getID(), SERVICE_TREE), "Service tree", SERVICE_NAME);
        explorer(TREE_EXPLORER, "Incidents by category", true);
        explorer(VIEW_EXPLORER, "Incidents by category list", false);

        chart(COUNT_CHART, "Incidents by status", new long[] { STATUS }, null, null, null, 1);
        chart(SERIES_CHART, "Effort by status and category", new long[] { STATUS }, new long[] { EFFORT }, null,
                new long[] { INCIDENT_CATEGORY }, 2);
        chart(TWO_Y_CHART, "Priority and effort by category", new long[] { INCIDENT_CATEGORY },
                new long[] { PRIORITY }, new long[] { EFFORT }, null, 2);
    }

    private static java.util.Date date(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    private static <T extends AppViewInfo> T view(T view, String name, long... fields) {
        view.setName(name);
        AppFieldInfo[] fieldInfos = new AppFieldInfo[fields.length];
        for (int i = 0; i < fields.length; i++) {
            fieldInfos[i] = new AppFieldInfo(1, fields[i]);
        }
        view.setFields(fieldInfos);
        AppViews.add(view);
        return view;
    }

    private static void explorer(AppOID id, String name, boolean tree) {
        AppExplorerViewInfo explorer = view(new AppExplorerViewInfo(new AppOID(INCIDENT), id), name);
        explorer.setNavigationAttribute(new AppOID(INCIDENT_CATEGORY));
        explorer.setTree(tree);
        explorer.setNavigationViewID(tree ? null : CATEGORY_TABLE);
        explorer.setBaseViewID(INCIDENT_TABLE);
        explorer.setLeafs(new AppExplorerViewLeaf(NOTE_TABLE,
                com.hp.ifc.rep.AppObjectModel.getAttributeInfo(new AppOID(NOTES))));
    }

    private static void chart(AppOID id, String name, long[] x, long[] y, long[] y2, long[] series, int yFunction) {
        AppChartViewInfo chart = view(new AppChartViewInfo(new AppOID(INCIDENT), id, null), name);
        chart.setXaxisAttribute(path(x));
        chart.setYaxisAttribute(path(y));
        chart.setY2Attribute(path(y2));
        chart.setSeriesAttribute(path(series));
        chart.setYaxisFunction(yFunction);
    }

    private static AppOID[] path(long[] attributes) {
        if (attributes == null) {
            return null;
        }
        AppOID[] path = new AppOID[attributes.length];
        for (int i = 0; i < path.length; i++) {
            path[i] = new AppOID(attributes[i]);
        }
        return path;
    }

    /** Gets the view from the console's views and creates the web view for it. */
    public static IWebView createView(WebConsole console, AppOID viewID) {
        IViewInfo info = console.getViews().getViewInfo(viewID);
        return (IWebView) info.createImplementationInstance(console.getClass());
    }

    public static void main(String[] args) throws Exception {
        WebConsole console = start();
        PrintWriter out = new PrintWriter(System.out, true);
        System.out.println("View providers: " + console.getViewProviders());

        IWebView table = createView(console, INCIDENT_TABLE);
        table.load();
        table.selectItems(new AppOID[] { new AppOID(202) }, null);
        show(out, "Table view", table);

        IWebView tree = createView(console, CATEGORY_TREE);
        tree.load();
        show(out, "Tree view", tree);
        IWebView services = createView(console, SERVICE_TREE);
        services.load();
        services.selectItems(new AppOID[] { new AppOID(403) }, null);
        show(out, "Multiple-parent tree view", services);

        IWebView explorer = createView(console, TREE_EXPLORER);
        ((WebExplorerView) explorer).setCurrentRole(new ActiveRole());
        explorer.load();
        explorer.selectItems(new AppOID[] { new AppOID(103) }, "WebNavigation");
        explorer.selectItems(new AppOID[] { new AppOID(201) }, "WebBase");
        show(out, "Explorer view", explorer);

        for (AppOID chartID : new AppOID[] { COUNT_CHART, SERIES_CHART, TWO_Y_CHART }) {
            IWebView chart = createView(console, chartID);
            chart.load();
            show(out, "Chart view " + chart.getViewInfo(), chart);
            JCDefaultDataSource data = ((OVChart) console.getHttpSession().getAttribute("JCChart")).getDataView(0).getDataSource();
            System.out.println("points " + Arrays.toString(data.getPointLabels()) + ", series "
                    + Arrays.toString(data.getSeriesLabels()) + ", x " + Arrays.deepToString(data.getXData())
                    + ", y " + Arrays.deepToString(data.getYData()));
        }

        System.out.println("== Page fields");
        CoreFieldProviderInfo fields = (CoreFieldProviderInfo) console.getFieldProviders().getInfo(CoreFieldProviderInfo.class);
        AppAttributeInfo title = com.hp.ifc.rep.AppObjectModel.getAttributeInfo(new AppOID(TITLE));
        AppPageAttributeInfo[] page = { new AppPageAttributeInfo(AppPageAttributeInfo.GROUP_BOX_TOP, null, "Summary"),
                new AppPageAttributeInfo(AppPageAttributeInfo.ATTRIBUTE, title, null),
                new AppPageAttributeInfo(AppPageAttributeInfo.SEPARATOR, null, null),
                new AppPageAttributeInfo(AppPageAttributeInfo.GROUP_BOX_BOTTOM, null, "Summary") };
        for (AppPageAttributeInfo item : page) {
            IFieldInfo field = fields.convertLegacyFieldInfo(item);
            System.out.println(field.getClass().getSimpleName() + " '" + field.getDescription(console.getSession())
                    + "' from " + field.getProviderInfo() + ", web class " + ((UIExtensionInfo) field).getImplementationClassName(IWebConsole.class));
        }

        System.out.println("== Applications");
        for (ApplicationObject application : ApplicationOptions.getApplications()) {
            System.out.println(Arrays.toString(application.getValues()));
        }
    }

    private static void show(PrintWriter out, String title, IWebView view) {
        out.println("== " + title);
        ((IWebComponent) view).toXML(out);
        out.flush();
    }
}
