/*
 * Holds six string fields for one student record and exposes them through getters; the shown code
 * has no constructor or setters that fill them.
 */
package sfms;

public class FileInformation
{
    private String STNO,SName,Gender,Department,NativePlace,Tel;
    public String getSTNO()
    {
        return STNO;
    }
    public String getSName()
    {
        return SName;
    }
    public String getGender()
    {return Gender;}
    public String getDepartment()
    {return Department;}
    public String getNativePlace()
    {return NativePlace;}
    public String getTel()
    {return Tel;}
}
