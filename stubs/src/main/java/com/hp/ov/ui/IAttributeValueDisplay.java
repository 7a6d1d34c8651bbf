/* Stand-in for the console host: shows the values of one view field. */
package com.hp.ov.ui;

import java.net.URL;

public interface IAttributeValueDisplay {
    String getValueAsString(Object value);

    URL getImage(Object value, String size);

    String getImageText(Object value);
}
