/* Stand-in for the console host's data server: a data server error with its id. */
package com.hp.ifc.rep;

public class AppException extends RuntimeException {
    private final long m_id;

    public AppException(long id, String message) {
        super(message);
        m_id = id;
    }

    public long getId() {
        return m_id;
    }
}
