/*
 * Declares the remote operations the stub carries over SOAP; parameters are plain strings, item
 * arrays or a document object, and any transport or fault failure reaches the caller as
 * RemoteException.
 */
package weblogic.jws.proxies;

import java.rmi.Remote;
import java.rmi.RemoteException;

import kr.co.norvelio.www.ctr.encodedTypes.DocumentObject;
import kr.co.norvelio.www.ctr.encodedTypes.ItemAnonType;
import kr.co.norvelio.www.ctr.encodedTypes.UpdateResponse;

public interface CGWebServiceSoap extends Remote {
    public String heartBeat(ItemAnonType[] map) throws RemoteException;
    public ItemAnonType[] checkAgent(String module_ver, String ipStr, String agentId) throws RemoteException;
    public DocumentObject pollingRespDocument(String AgentID) throws RemoteException;
    public UpdateResponse requestUpdate(ItemAnonType[] map) throws RemoteException;
    public String processRequestDocument(DocumentObject document) throws RemoteException;
}
