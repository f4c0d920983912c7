-- Trips, gate and pump: permit 801 of crop 801 (its QR code "permit=801-R08001-CO86032-2024" opens
-- Divisional, which issues trips with 00_base's harvester H001, transporter T001 and vehicle KA49T1234), trip 811
-- waiting at the check post (no gate pass yet), trip 812 at the pump (45.50 l of fuel, not verified), crushed cane
-- for View_Stats (trip 811 in yesterday's shifts, 812 in today's), and bill 801 (View_Generated_Bill_List).
-- Harvester, transporter, vehicle, category and the FUEL/WADJ prices come from 00_base.sql.
SET search_path = trueguide;

INSERT INTO tcroptbl (cropid, framerid, landid, sid, seasonid, ploc, croptype, cropvariety, dtop, expyield, croparea, vcode,
  permitissue, citycode, cityname, divcode, division, subdivision, subdivcode)
  VALUES (801, 801, 801, 1, 1, 'Canal Side', 'Plant', 'CO86032', '2024-11-10', '60', '2', 'CO86032',
  1, 'V001', 'Ghataprabha', 'D01', 'North', 'North-1', 'SD01');

INSERT INTO tcroppermittbl (permitid, cropid, cityname, citycode, vcode, division, divcode, subdivision, subdivcode, plotno, ploc,
  dtop, croparea, expyield, cropvariety, croptype, landid, farmerid, userid, fullname, raithcode, sid, seasonid, schnoid, shdno,
  issuedate, issuetime, surveyno, permitstatus)
  VALUES (801, 801, 'Ghataprabha', 'V001', 'CO86032', 'North', 'D01', 'North-1', 'SD01', 3, 'Canal Side',
  '2024-11-10', '2', '60', 'CO86032', 'Plant', 801, 801, 1, 'Ramesh Gowda', 'R08001', 1, 1, 1, '1',
  '2025-01-05', '10:00:00', 'S08-1', 1);

INSERT INTO ttriptbl (tripid, permitid, harvesterid, hagentid, harvestername, hsgcode, transporterid, tagentid, transportername,
  tptcode, vehicletype, vehicleno, vehicleid, sid, seasonid, raithcode, raithname, issuedate, issuetime, divcode, subdivname,
  subdivcode, citycode, userid, vcatid, farmerid, dsp, fqty, netweight, shiftdate)
  VALUES (811, 801, 1, 0, 'Ravi Harvesting', 'H001', 1, 0, 'Shiva Transport', 'T001', 'Tractor', 'KA49T1234', 1, 1, 1,
  'R08001', 'Ramesh Gowda', '2025-01-06', '07:30:00', 'D01', 'North-1', 'SD01', 'V001', 1, 1, 801, 'D1', 40.00, 8.500, current_date - 1),
  (812, 801, 1, 0, 'Ravi Harvesting', 'H001', 1, 0, 'Shiva Transport', 'T001', 'Tractor', 'KA49T1234', 1, 1, 1,
  'R08001', 'Ramesh Gowda', '2025-01-06', '09:15:00', 'D01', 'North-1', 'SD01', 'V001', 1, 1, 801, 'D1', 45.50, 7.250, current_date);

INSERT INTO tbillstbl (bid, billno, billtag, bfrmdate, btodate, billfor) VALUES (801, 'B801', 'TG-HARVEST-801', '2025-01-01', '2025-01-15', 'HARVEST');
