/*
 * A Connection that XStream reads and writes as curvedConnection; each constructor delegates to
 * Connection.
 */
package app.capo;

import app.api.annotations.Internal;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@Internal 
@XStreamAlias("curvedConnection")
public class CurvedConnection extends Connection {
	
	/**
	 * New connections are given the BARRE style.
	 */
	public CurvedConnection (Terminal source, Terminal target) {		
		super(source, target, Style.BARRE);
	}
	
	public CurvedConnection (Connection conn) {
		super(conn);
	}

	public CurvedConnection(CurvedConnection conn) {
		super(conn);
	}
}
