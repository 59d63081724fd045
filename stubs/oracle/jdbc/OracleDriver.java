/*
 * Stand-in for the Oracle server and its JDBC driver, neither of which can be had here: accepts
 * jdbc:oracle:thin:@host:port:SID URLs and hands each connection on to a local H2 database file
 * named after the SID, in H2's Oracle mode, in the folder named by the system property sfms.db.dir
 * (db under the working directory by default). A database without DF.FILEINFO gets it from
 * fileinfo.sql.
 */
package oracle.jdbc;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements Driver
{
    static
    {
        try
        {
            DriverManager.registerDriver(new OracleDriver());
        }
        catch (SQLException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url)) return null;
        // Unlike Oracle's driver, this ignores host and port and opens a local H2 file named after
        // the SID.
        File database = new File(System.getProperty("sfms.db.dir", "db"), url.substring(url.lastIndexOf(':') + 1));
        Connection conn = new org.h2.Driver().connect("jdbc:h2:" + database.getAbsolutePath() + ";MODE=Oracle", info);
        // Oracle's driver never creates tables; this one builds DF.FILEINFO on the first connect.
        if (!conn.getMetaData().getTables(null, "DF", "FILEINFO", null).next())
        {
            try (Statement st = conn.createStatement())
            {
                st.execute("CREATE SCHEMA IF NOT EXISTS DF");
                st.execute("RUNSCRIPT FROM 'classpath:/fileinfo.sql'");
            }
        }
        return conn;
    }

    public boolean acceptsURL(String url)
    {
        return url.startsWith("jdbc:oracle:thin:@");
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 1;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
